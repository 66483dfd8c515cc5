/*
 * A row in a list of menu items, holding a title resource id, a row type (category header or
 * item), an enabled flag and optional right text, subtitle and progress state. Subclasses supply
 * the click action and may report themselves selected. Identity is based on the title id alone.
 */
package com.quarilin.android.pojo;

public abstract class MoreItem {

    /**
     * These values are stored in itemType to tell header rows from clickable rows.
     */
    public static final int ITEM_TYPE_CATEGORY = 0;
    public static final int ITEM_TYPE_ITEM = 1;


    /**
     * The false default is overwritten by every constructor, since each one takes an enabled
     * value.
     */
    private boolean enable = false;
    private int title;
    private int itemType;
    private String rightText;
    private String subtitle;
    private boolean showProgress;

    public MoreItem(int titleRes, int type, boolean isEnable) {
        this.title = titleRes;
        this.itemType = type;
        this.enable = isEnable;
    }

    public MoreItem(int title, int itemType, boolean enable, String rightText) {
        this.title = title;
        this.enable = enable;
        this.itemType = itemType;
        this.rightText = rightText;
    }

    /**
     * The parameter order is (title, enable, itemType, isProgress). This differs from the
     * constructors above, so check argument positions when adding a call.
     */
    public MoreItem(int title, boolean enable, int itemType, boolean isProgress) {
        this.title = title;
        this.enable = enable;
        this.itemType = itemType;
        this.showProgress = isProgress;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getTitle() {
        return title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public abstract void onItemClick();

    public boolean isSelected() {
        return false;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Two rows of the same subclass with the same title are equal, whatever their text, enabled or
     * progress state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoreItem moreItem = (MoreItem) o;

        return title == moreItem.title;
    }

    /**
     * The hash is the title id, so calling setTitle on an item stored in a HashSet or used as a
     * map key makes it impossible to find there.
     */
    @Override
    public int hashCode() {
        return title;
    }
}
