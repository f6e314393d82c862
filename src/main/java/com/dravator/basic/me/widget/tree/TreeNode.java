/*
 * Parcelable tree node holding its own id, a parentId where 0 marks a root, a title and display
 * flags. writeToParcel and CREATOR must keep the same field order: id, title, parentId,
 * hasChildren, level, expanded, checked, checkable. Each boolean travels as one byte of 1 or 0.
 */
package com.dravator.basic.me.widget.tree;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeNode implements Parcelable {
    public long id;
    public String title;
    public long parentId;
    public boolean hasChildren;
    public int level;
    public boolean expanded = false;
    public boolean checked = false;
    public boolean checkable;
    /**
     * Builds a collapsed, unchecked, checkable root without children; parentId and hasChildren
     * must be set afterwards to place it under a parent.
     */
    public TreeNode(int level, long id, String title) {
        this.id = id;
        this.title = title;

        this.parentId = 0;
        this.hasChildren = false;

        this.checkable = true;
        this.level = level;
        this.expanded = false;
        this.checked = false;
    }

    /**
     * Leaves every field at its Java default, so checkable is false and parentId is 0 until
     * CREATOR fills them from the parcel.
     */
    public TreeNode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeLong(parentId);
        dest.writeByte((byte) (hasChildren ? 1 : 0));
        dest.writeInt(level);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (checkable ? 1 : 0));
    }


    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel source) {
            TreeNode n = new TreeNode();
            n.expanded = false;
            n.checked = false;

            n.id = source.readLong();
            n.title = source.readString();
            n.parentId = source.readLong();
            n.hasChildren = source.readByte() != 0;
            n.level = source.readInt();
            n.expanded = source.readByte() != 0;
            n.checked = source.readByte() != 0;
            n.checkable = source.readByte() != 0;

            return n;
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };
}
