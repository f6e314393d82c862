/*
 * Gives typed access to fragment_me_bsgc: a header with back, avatar, name and edit views, two
 * clickable rows and a RecyclerView for other functions, all under a LinearLayout root. bind
 * resolves the eight children in the order they are declared and returns the binding only when
 * every one is found. Otherwise it throws NullPointerException carrying the resource name of the
 * first absent id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.me.R;

/**
 * Views of fragment_me_bsgc.
 */
public final class FragmentMeBsgcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and non-null once construction completes; none can be swapped for another
   * view later.
   */
  @NonNull
  public final ImageView meIvBack;

  /**
   * The header is typed as RelativeLayout, so the layout's view with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final RelativeLayout meClHeader;

  @NonNull
  public final ImageView meIvPerson;

  @NonNull
  public final TextView meTvName;

  @NonNull
  public final ImageView meIvEdit;

  @NonNull
  public final LinearLayout meLlCollect;

  @NonNull
  public final LinearLayout meLlComment;

  @NonNull
  public final RecyclerView meRvOtherFunction;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private FragmentMeBsgcBinding(@NonNull LinearLayout rootView, @NonNull ImageView meIvBack, @NonNull RelativeLayout meClHeader, @NonNull ImageView meIvPerson, @NonNull TextView meTvName, @NonNull ImageView meIvEdit, @NonNull LinearLayout meLlCollect, @NonNull LinearLayout meLlComment, @NonNull RecyclerView meRvOtherFunction) {
    this.rootView = rootView;
    this.meIvBack = meIvBack;
    this.meClHeader = meClHeader;
    this.meIvPerson = meIvPerson;
    this.meTvName = meTvName;
    this.meIvEdit = meIvEdit;
    this.meLlCollect = meLlCollect;
    this.meLlComment = meLlComment;
    this.meRvOtherFunction = meRvOtherFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBsgcBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBsgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_me_bsgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBsgcBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if me_ll_comment is absent, the six views found
    // earlier are dropped and the throw names me_ll_comment.
    missingId: {
      id = R.id.me_iv_back;
      // findChildViewById looks through the root's descendants, not the root itself, and returns
      // null when no view has the id.
      ImageView meIvBack = ViewBindings.findChildViewById(rootView, id);
      if (meIvBack == null) {
        break missingId;
      }

      id = R.id.me_cl_header;
      RelativeLayout meClHeader = ViewBindings.findChildViewById(rootView, id);
      if (meClHeader == null) {
        break missingId;
      }

      id = R.id.me_iv_person;
      ImageView meIvPerson = ViewBindings.findChildViewById(rootView, id);
      if (meIvPerson == null) {
        break missingId;
      }

      id = R.id.me_tv_name;
      TextView meTvName = ViewBindings.findChildViewById(rootView, id);
      if (meTvName == null) {
        break missingId;
      }

      id = R.id.me_iv_edit;
      ImageView meIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (meIvEdit == null) {
        break missingId;
      }

      id = R.id.me_ll_collect;
      LinearLayout meLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (meLlCollect == null) {
        break missingId;
      }

      id = R.id.me_ll_comment;
      LinearLayout meLlComment = ViewBindings.findChildViewById(rootView, id);
      if (meLlComment == null) {
        break missingId;
      }

      // The last lookup is the list of other functions; only when it succeeds is the binding
      // built.
      id = R.id.me_rv_other_function;
      RecyclerView meRvOtherFunction = ViewBindings.findChildViewById(rootView, id);
      if (meRvOtherFunction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown instead of
      // the missing-id error.
      return new FragmentMeBsgcBinding((LinearLayout) rootView, meIvBack, meClHeader, meIvPerson, meTvName, meIvEdit, meLlCollect, meLlComment, meRvOtherFunction);
    }
    // Resources.getResourceName gives the full name of the failed id, for example ending in
    // id/me_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
