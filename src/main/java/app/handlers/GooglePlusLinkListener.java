/*
 * On click, passes the Google+ profile address to the view holder's setLabel; the CardAdapter
 * argument is not kept.
 */
package app.handlers;

import android.view.View;

public class GooglePlusLinkListener implements View.OnClickListener {

	public final CardAdapter.CardViewHolder owner;

	public GooglePlusLinkListener(CardAdapter.CardViewHolder cr, CardAdapter c) {
		owner = cr;
	}

	@Override
	public void onClick(View view) {
		owner.setLabel("https://plus.google.com/u/0/100000000000000000000");
	}

}
