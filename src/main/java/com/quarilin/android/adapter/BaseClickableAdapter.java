/*
 * Base for adapters whose holders report clicks by adapter position. Holders call
 * positionClickListener, which looks up the item in getData() and passes it to the outside
 * ItemClickListener set through setItemClickListener. A click is dropped while no listener or data
 * is set, or when the position is NO_POSITION.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.AbstractList;

public abstract class BaseClickableAdapter<T extends RecyclerView.ViewHolder,V> extends RecyclerView.Adapter<T> {

    /**
     * Instance of base listener from ViewHolder.
     * */
    protected final PositionClickListener positionClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position) {
            if (itemClickListener != null && getData() != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked(getData().get(position));
            }

        }

        @Override
        public void onLongClick(int position) {
            if (itemClickListener != null && getData() != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onLongItemClicked(getData().get(position));
            }
        }
    };

    /**
     * Must return the same list the subclass binds rows from, so that a clicked position maps to
     * the item shown in that row.
     */
    protected abstract AbstractList<V> getData();

    /**
     * Click callbacks by adapter position.
     * */
    protected interface PositionClickListener {
        void onClick(int position);
        void onLongClick(int position);
    }

    /**
     * Outside listener.
     * */
    protected ItemClickListener<V> itemClickListener;

    /**
     * Setter for the listener
     * */
    public void setItemClickListener(ItemClickListener<V> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Outside listener class with empty default on long click listener
     * */
    public static abstract class ItemClickListener<V> {

        protected abstract void onItemClicked(V object);

        /**
         * Does nothing by default, so a listener only has to handle plain clicks.
         */
        protected void onLongItemClicked(V object) {
        }
    }
}
