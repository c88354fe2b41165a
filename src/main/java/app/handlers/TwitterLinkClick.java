package app.handlers;

import android.view.View;

/**
 * Click listener for the Twitter icon on the small card. It passes a fixed profile URL to its
 * holder's setLabel, and the CardAdapter argument is not kept.
 */
public class TwitterLinkClick implements View.OnClickListener {

        public final CardAdapter.CardViewHolder dialogAction;

        public TwitterLinkClick(CardAdapter.CardViewHolder viewHolder, CardAdapter cardAdapter) {
            this.dialogAction = viewHolder;
        }

        @Override
        public void onClick(View p0) {
            dialogAction.setLabel("https://twitter.com/example_page");
        }
    }
