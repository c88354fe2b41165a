/*
 * On click, passes the Facebook page address to the view holder's setLabel; the CardAdapter
 * argument is not kept.
 */
package app.handlers;

import android.view.View;

public class FacebookLinkListener implements View.OnClickListener {

	public final CardAdapter.CardViewHolder owner;

	public FacebookLinkListener(CardAdapter.CardViewHolder cr, CardAdapter c) {
		owner = cr;
	}

	@Override
	public void onClick(View view) {
		owner.setLabel("https://web.facebook.com/campus.team");
	}

}
