/*
 * Exposes the views of item_plugin_dialog_definition, whose root is a RelativeLayout, through five
 * public fields filled by the constructor. inflate builds the tree and delegates to bind, which
 * checks the five required ids in turn and throws NullPointerException for the first one that is
 * absent. Every method starts with a PatchRedirectCenter lookup under 1385 and the method's own
 * index; a non-null redirector receives the arguments, and its result is cast to the expected type
 * and returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * A view binding for the "item_plugin_dialog_definition" XML layout file
 */
public final class ItemPluginDialogDefinitionBinding implements ViewBinding {
  @NonNull
  public static ItemPluginDialogDefinitionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1385, (short) 5);
    if (redirector != null) {
      // The redirector's result is cast, so anything other than this binding type throws
      // ClassCastException here.
      return (ItemPluginDialogDefinitionBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of checks: liv_definition, ll_definition, text, tv_definition_subtitle,
    // tv_definition_title. Reordering these changes which id is named when more than one is
    // missing.
    missingId: {
      id = R.id.liv_definition;
      // liv_definition is read as a plain ImageView, so any ImageView subclass with this id is
      // accepted.
      ImageView livDefinition = rootView.findViewById(id);
      if (livDefinition == null) {
        break missingId;
      }

      id = R.id.ll_definition;
      LinearLayout llDefinition = rootView.findViewById(id);
      if (llDefinition == null) {
        break missingId;
      }

      // The text id is searched only inside this root. A view with the same id elsewhere in the
      // window is not found unless it lies under rootView.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_definition_subtitle;
      TextView tvDefinitionSubtitle = rootView.findViewById(id);
      if (tvDefinitionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_definition_title;
      TextView tvDefinitionTitle = rootView.findViewById(id);
      if (tvDefinitionTitle == null) {
        break missingId;
      }

      // Arguments follow the lookup order and must match the constructor's parameter order.
      // Swapping two same-typed TextViews would compile but bind the wrong views.
      return new ItemPluginDialogDefinitionBinding((RelativeLayout) rootView, livDefinition,
          llDefinition, text, tvDefinitionSubtitle, tvDefinitionTitle);
    }
    // If tv_definition_subtitle is missing, for example, the first three lookups succeed, id stays
    // at that subtitle id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPluginDialogDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1385, (short) 3);
    if (redirector != null) {
      return (ItemPluginDialogDefinitionBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): the root is created with no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPluginDialogDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1385, (short) 4);
    if (redirector != null) {
      return (ItemPluginDialogDefinitionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is always inflated unattached. The flag only controls the manual addView below,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_plugin_dialog_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView livDefinition;

  @NonNull
  public LinearLayout llDefinition;

  @NonNull
  public TextView text;

  @NonNull
  public TextView tvDefinitionSubtitle;

  @NonNull
  public TextView tvDefinitionTitle;

  public ItemPluginDialogDefinitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView livDefinition, @NonNull LinearLayout llDefinition, @NonNull TextView text,
      @NonNull TextView tvDefinitionSubtitle, @NonNull TextView tvDefinitionTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1385, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, livDefinition, llDefinition, text,
          tvDefinitionSubtitle, tvDefinitionTitle);
      // Skips the six assignments; the redirector gets this plus every argument instead.
      return;
    }
    this.rootView = rootView;
    this.livDefinition = livDefinition;
    this.llDefinition = llDefinition;
    this.text = text;
    this.tvDefinitionSubtitle = tvDefinitionSubtitle;
    this.tvDefinitionTitle = tvDefinitionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1385, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // Returns the RelativeLayout root given to the constructor.
    return rootView;
  }
}
