/*
 * Lists Realm category items below a single header image row. Every position is shifted by one:
 * position 0 is the header, and position p maps to dataList index p - 1, both when binding and
 * when a click is forwarded. Item holders report clicks by adapter position to the private
 * itemClickListener. That listener turns the position back into a data item and passes it to the
 * public OnItemClickListener. The setters do not notify the adapter.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quarilin.android.R;
import com.quarilin.android.pojo.CategoryListItem;
import com.quarilin.android.view.ImageWithProgressView;
import com.quarilin.android.view.ImageWithProgressView_;
import com.quarilin.android.view.SimpleItemView;
import com.quarilin.android.view.SimpleItemView_;

import io.realm.OrderedRealmCollection;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class BaseCategoryAdapter<T extends RealmObject & CategoryListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = BaseCategoryAdapter.class.getSimpleName();
    private RealmResults<T> dataList;

    /**
     * Number of rows placed before the data rows, which here is just the header.
     */
    private static final int COUNT_OF_ADDITIONAL_ITEMS = 1;

    private String headerImageUrl;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Minimum header height as a fraction of the parent's width.
     */
    private static final double SCALE_RATION = 0.61;

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    private OnItemClickListener<T> onItemClickListener;

    public void setDataList(RealmResults<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM){
            SimpleItemView simpleItemView = SimpleItemView_.build(parent.getContext());
            viewHolder = new BaseCategoryItemHolder(simpleItemView, itemClickListener);
        } else if(viewType == TYPE_HEADER) {
            ImageWithProgressView headerView = ImageWithProgressView_.build(parent.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For example, a parent 1000 px wide gives a minimum height of 610 px, and intValue
            // drops any fraction. The width is read when the holder is created, so a parent that
            // is not yet laid out gives a height of 0.
            Double height = parent.getWidth() * SCALE_RATION;
            headerView.setMinimumHeight(height.intValue());
            headerView.setLayoutParams(layoutParams);
            viewHolder = new HeaderItemHolder(headerView);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof BaseCategoryItemHolder) {
            BaseCategoryItemHolder baseCategoryItemHolder = (BaseCategoryItemHolder) holder;
            // Subtracts the header offset, so adapter position 1 reads dataList index 0.
            T categoryListItem = ((OrderedRealmCollection<T>)dataList).get(position-COUNT_OF_ADDITIONAL_ITEMS);
            baseCategoryItemHolder.simpleItemView.bind(categoryListItem);

        }else if(holder instanceof HeaderItemHolder) {

                HeaderItemHolder headerItemHolder = (HeaderItemHolder) holder;
                // Without a header URL, the bundled drawable is shown instead.
                if(headerImageUrl != null)
                  headerItemHolder.headerView.bind(headerImageUrl);
                else headerItemHolder.headerView.bind(R.drawable.img_main_header);

        }
    }

    @Override
    public int getItemCount() {

        // For example, 5 results give 6 rows. A null list gives 0 rows, so even the header stays
        // hidden until data is set.
        return dataList!=null ? dataList.size() + COUNT_OF_ADDITIONAL_ITEMS : 0;

    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Shared by every item holder. NO_POSITION is skipped because getAdapterPosition returns it
     * for a holder being removed or a row pending a change. Position 3 maps to data index 2.
     */
    private final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if(onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                int posOfdata = position-COUNT_OF_ADDITIONAL_ITEMS;
                onItemClickListener.onItemClick(((OrderedRealmCollection<T>)dataList).get(posOfdata));
            }
        }
    };

    public static class HeaderItemHolder extends RecyclerView.ViewHolder {

        public ImageWithProgressView headerView;

        public HeaderItemHolder(ImageWithProgressView itemView) {
            super(itemView);
            headerView = itemView;
        }
    }

    public static class BaseCategoryItemHolder extends RecyclerView.ViewHolder {

        public SimpleItemView simpleItemView;
        public ItemClickListener itemClickListener;

        public BaseCategoryItemHolder(SimpleItemView itemView, ItemClickListener itemClickListener) {
            super(itemView);
            simpleItemView = itemView;
            this.itemClickListener = itemClickListener;
            // The listener is attached once, but the position is read at click time, so a recycled
            // holder reports the row it currently shows.
            simpleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(BaseCategoryItemHolder.this.itemClickListener != null) {
                        BaseCategoryItemHolder.this.itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Internal callback that carries the position; the public interface below carries the data
     * item instead.
     */
    private interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

}
