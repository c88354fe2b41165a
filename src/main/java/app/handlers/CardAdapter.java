/*
 * RecyclerView adapter that shows a list of CardItem entries as cards in two layouts.
 * getItemViewType picks the layout by position, and onCreateViewHolder inflates that layout and
 * builds a CardViewHolder that wires the matching controls. onBindViewHolder then fills title,
 * description, image, go text and background colour from the item. Holders are inner objects, so
 * they share the adapter's context and write its helper field.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;

import brivemex.geststudenthecm.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    static {
        new SparseArray<>(4);
    }

    /**
     * The caller's list is stored as is, not copied, so getItemCount and binding always read its
     * current contents.
     */
    public List<CardItem> items;
    public Context context;

    
    // -------- Control Variables ---------- //
    public SessionManager helper;
    public String titleText = "";
    public String subtitleText = "";
    public String hintText = "";
    public String codeText = "";
    public String labelText = "";
    public String dateText = "";
    // ------------------------------------- //
    
    public CardAdapter(List<CardItem> cardSet, Context context, Activity activity) {
        // The context serves the string lookup during binding, and it builds the SessionManager
        // and ContextWrapper in each holder.
        items = cardSet;
        this.context = context;
        new DebugItemClickListener(this);
    }

    public static List<CardItem> getItems(CardAdapter adapter) {
        return adapter.items;
    }

    /**
     * Type 0 inflates the big card and type 1 the small card, and the type is passed on so the
     * holder wires the right controls. Any other type would return null, but getItemViewType only
     * yields 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (pViewType) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_card_big, viewGroup, false);
                viewHolder = new CardViewHolder(view,0);
                break;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_card_small, viewGroup, false);
                viewHolder = new CardViewHolder(view,1);
                break;
        }
        return viewHolder;
    }

    /**
     * Only position 4, the fifth card, uses the small layout with the follow-us icons. With fewer
     * than five items, every card is big.
     */
    @Override
    public int getItemViewType(int pPosition) {
        return pPosition == 4 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only builds CardViewHolder. items.get throws
        // if position is past the end of the list.
        CardViewHolder holder = (CardViewHolder) viewHolder;

        holder.titleView.setText(items.get(position).title);
        if(holder.titleView.getText().equals(context.getResources().getString(R.string.blc))) {
        }
        holder.descriptionView.setText(items.get(position).description);
        holder.image.setImageResource(items.get(position).imageResource);
        holder.goView.setText(items.get(position).goText);

        holder.imageBackground.setBackgroundColor( items.get(position).backgroundColor);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so the constructor can read the adapter's context and assign its helper
     * field.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public LinearLayout imageBackground;
        public ImageView image;
        public TextView titleView,  descriptionView, goView;
        public RelativeLayout followUsLayout;
        public ImageView facebookIcon,googlePlusIcon,twitterIcon;
        public ContextWrapper wrapper;
        public RippleView sectionsButton;
        public final CardAdapter adapter = CardAdapter.this;

        public CardViewHolder(View view, int pViewType) {
            // Every id is looked up for both layouts. Both branches below call setVisibility on
            // sectionsButton, followUsLayout and goView, so both layouts must contain the
            // sections, suivez_nous and go ids, or a NullPointerException follows.
            super(view);
            sectionsButton = (RippleView) view.findViewById(R.id.sections);
            followUsLayout = (RelativeLayout) view.findViewById(R.id.suivez_nous);
            imageBackground = (LinearLayout) view.findViewById(R.id.imgbg);
            facebookIcon = (ImageView) view.findViewById(R.id.facebook_id);
            googlePlusIcon = (ImageView) view.findViewById(R.id.googleplus_id);
            twitterIcon = (ImageView) view.findViewById(R.id.twitter_id);
            wrapper = new ContextWrapper(context);
            titleView = (TextView) view.findViewById(R.id.title);
            descriptionView=(TextView)view.findViewById(R.id.descrip);
            goView=(TextView)view.findViewById(R.id.go);
            image=(ImageView)view.findViewById(R.id.img);


            // Big card: the card and the sections button both route clicks to this holder's
            // onClick, which has an empty body. The ripple completion is handed to
            // ConnectionRippleListener.
            if(pViewType ==0)
            {
                helper = new SessionManager(context);
                view.setOnClickListener(this);
                followUsLayout.setVisibility(View.GONE);
                sectionsButton.setVisibility(View.VISIBLE);
                goView.setVisibility(View.VISIBLE);

                sectionsButton.setOnClickListener(this);

                sectionsButton.setOnRippleCompleteListener(
                        new ConnectionRippleListener(this,CardAdapter.this));
            }
            else
            {
                // Small card: the sections button and go text are hidden and the follow-us row is
                // shown. Each icon gets its own listener that receives this holder and the
                // adapter.
                sectionsButton.setVisibility(View.GONE);
                followUsLayout.setVisibility(View.VISIBLE);
                goView.setVisibility(View.GONE);

                facebookIcon.setOnClickListener(new FacebookLinkListener(this,CardAdapter.this));

                googlePlusIcon.setOnClickListener(new GooglePlusLinkListener(this,CardAdapter.this));

                twitterIcon.setOnClickListener(new TwitterLinkClick(this,CardAdapter.this));
            }

        }

        @Override
        public void onClick(View pView) {}

        public void setLabel(String pLabel) { }

    }

}
