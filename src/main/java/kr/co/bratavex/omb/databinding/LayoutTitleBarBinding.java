package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgbtnBack;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final ImageButton imgbtnMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgbtnBack,
      @NonNull ImageButton imgbtnClose, @NonNull ImageButton imgbtnMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgbtnBack = imgbtnBack;
    this.imgbtnClose = imgbtnClose;
    this.imgbtnMenu = imgbtnMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgbtn_back;
      ImageButton imgbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnBack == null) {
        break missingId;
      }

      id = R.id.imgbtn_close;
      ImageButton imgbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnClose == null) {
        break missingId;
      }

      id = R.id.imgbtn_menu;
      ImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, imgbtnBack, imgbtnClose, imgbtnMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
