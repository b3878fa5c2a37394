/*
 * Wraps the activity_pdf_viewer layout: a CustomWebView, a confirm button and its containing
 * layout, plus a bindable PdfViewModel. The static factories inflate that layout through
 * ViewDataBinding.inflateInternal or look up an existing view's binding through
 * ViewDataBinding.bind. The overloads without a component call the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the three views through the
 * protected constructor and implements setVm.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.pdf.PdfViewModel;
import kr.co.bratavex.omb.webkit.CustomWebView;

/**
 * Abstract so that the subclass provides the view instances and decides how setVm applies the
 * model.
 */
public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout confirmLayout;

  /**
   * Typed as CustomWebView, so the layout must declare that class for the subclass's cast to
   * succeed.
   */
  @NonNull
  public final CustomWebView webview;

  /**
   * Returned by getVm and assigned by the subclass's setVm.
   */
  @Bindable
  protected PdfViewModel mVm;

  /**
   * The three views are stored once into final fields and passed in this fixed order.
   */
  protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, LinearLayout confirmLayout, CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.webview = webview;
  }

  /**
   * The subclass decides whether assigning the model triggers a rebind.
   */
  public abstract void setVm(@Nullable PdfViewModel vm);

  @Nullable
  public PdfViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot chooses between adding the view to root and only taking
    // layout parameters from it, as LayoutInflater does.
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, component);
  }

  public static ActivityPdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_pdf_viewer, the layout id
    // ViewDataBinding.bind resolves by.
    return (ActivityPdfViewerBinding)bind(component, view, R.layout.activity_pdf_viewer);
  }
}
