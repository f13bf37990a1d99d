/*
 * Wraps an inflated item_medal_tally layout, whose root is a CommentBgView, and keeps direct
 * references to its child views so callers need no lookups of their own. Callers start at either
 * inflate overload, which inflates the layout and passes the root to bind, or call bind on a view
 * they already hold. bind resolves the ids in a fixed order and builds the instance through the
 * constructor. The constructor and each public method first ask PatchRedirectCenter for a
 * redirector under 1333 and their own index from 1 to 5; when one is returned, they hand the call
 * to it instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMedalTallyBinding implements ViewBinding {
  /**
   * Each field holds the view bind found under the id of the same name in snake case, for example
   * addLl under R.id.add_ll; containerBg is the one field without an id. The fields are public and
   * not final, so callers can reassign them.
   */
  @NonNull
  public LinearLayout addLl;

  @NonNull
  public LiteImageView bgImg;

  @NonNull
  public TextView chinaNew;

  @NonNull
  public LinearLayout container;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public LiteImageView copper;

  @NonNull
  public TextView copperInc;

  @NonNull
  public LinearLayout copperLayout;

  @NonNull
  public TextView copperText;

  @NonNull
  public TextView country;

  @NonNull
  public TextView ddl;

  @NonNull
  public View detail;

  @NonNull
  public View gapLine;

  @NonNull
  public LiteImageView gold;

  @NonNull
  public TextView goldInc;

  @NonNull
  public LinearLayout goldLayout;

  @NonNull
  public TextView goldText;

  @NonNull
  public LinearLayout inc;

  @NonNull
  public LinearLayout layoutCountry;

  @NonNull
  public LinearLayout layoutMedal;

  @NonNull
  public LinearLayout layoutRank;

  @NonNull
  public LinearLayout llItemTally;

  @NonNull
  public TextView rank;

  @NonNull
  public GridLayout rankContainer;

  @NonNull
  public RecyclerView rvMedalRank;

  @NonNull
  public LiteImageView silver;

  @NonNull
  public TextView silverInc;

  @NonNull
  public LinearLayout silverLayout;

  @NonNull
  public TextView silverText;

  @NonNull
  public FrameLayout stroke;

  @NonNull
  public TextView title;

  @NonNull
  public LinearLayout titleContainer;

  @NonNull
  public RelativeLayout titleSubContainer;

  @NonNull
  public ImageView total;

  @NonNull
  public LinearLayout totalLayout;

  /**
   * Returned by getRoot; it is the view bind was given, cast to CommentBgView.
   */
  @NonNull
  public CommentBgView rootView;

  /**
   * Only stores the views and checks none of them for null. bind is the path that finds them all
   * under one root before calling this.
   */
  public ItemMedalTallyBinding(@NonNull CommentBgView rootView, @NonNull LinearLayout addLl,
      @NonNull LiteImageView bgImg, @NonNull TextView chinaNew, @NonNull LinearLayout container,
      @NonNull CommentBgView containerBg, @NonNull LiteImageView copper,
      @NonNull TextView copperInc, @NonNull LinearLayout copperLayout,
      @NonNull TextView copperText, @NonNull TextView country, @NonNull TextView ddl,
      @NonNull View detail, @NonNull View gapLine, @NonNull LiteImageView gold,
      @NonNull TextView goldInc, @NonNull LinearLayout goldLayout, @NonNull TextView goldText,
      @NonNull LinearLayout inc, @NonNull LinearLayout layoutCountry,
      @NonNull LinearLayout layoutMedal, @NonNull LinearLayout layoutRank,
      @NonNull LinearLayout llItemTally, @NonNull TextView rank,
      @NonNull GridLayout rankContainer, @NonNull RecyclerView rvMedalRank,
      @NonNull LiteImageView silver, @NonNull TextView silverInc,
      @NonNull LinearLayout silverLayout, @NonNull TextView silverText,
      @NonNull FrameLayout stroke, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull RelativeLayout titleSubContainer,
      @NonNull ImageView total, @NonNull LinearLayout totalLayout) {
    // Index 1 is the constructor's slot. With a redirector present, the whole argument list, this
    // first, goes to it, and the return below skips every field assignment, so the fields stay
    // null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1333, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addLl, bgImg, chinaNew, container, containerBg,
          copper, copperInc, copperLayout, copperText, country, ddl, detail, gapLine, gold, goldInc,
          goldLayout, goldText, inc, layoutCountry, layoutMedal, layoutRank, llItemTally, rank,
          rankContainer, rvMedalRank, silver, silverInc, silverLayout, silverText, stroke, title,
          titleContainer, titleSubContainer, total, totalLayout);
      return;
    }
    this.rootView = rootView;
    this.addLl = addLl;
    this.bgImg = bgImg;
    this.chinaNew = chinaNew;
    this.container = container;
    this.containerBg = containerBg;
    this.copper = copper;
    this.copperInc = copperInc;
    this.copperLayout = copperLayout;
    this.copperText = copperText;
    this.country = country;
    this.ddl = ddl;
    this.detail = detail;
    this.gapLine = gapLine;
    this.gold = gold;
    this.goldInc = goldInc;
    this.goldLayout = goldLayout;
    this.goldText = goldText;
    this.inc = inc;
    this.layoutCountry = layoutCountry;
    this.layoutMedal = layoutMedal;
    this.layoutRank = layoutRank;
    this.llItemTally = llItemTally;
    this.rank = rank;
    this.rankContainer = rankContainer;
    this.rvMedalRank = rvMedalRank;
    this.silver = silver;
    this.silverInc = silverInc;
    this.silverLayout = silverLayout;
    this.silverText = silverText;
    this.stroke = stroke;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleSubContainer = titleSubContainer;
    this.total = total;
    this.totalLayout = totalLayout;
  }

  /**
   * Narrows ViewBinding's View return type to CommentBgView, so callers get the root's own type
   * without a cast. A redirector's result is cast the same way and throws ClassCastException if it
   * is another type.
   */
  @Override
  @NonNull
  public CommentBgView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1333, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not resolved against any parent. It delegates to the three-argument overload, which runs
   * its own redirector check as well.
   */
  @NonNull
  public static ItemMedalTallyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1333, (short) 3);
    if (redirector != null) {
      return (ItemMedalTallyBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1333, (short) 4);
    if (redirector != null) {
      // The boolean is boxed with Boolean.valueOf so that all three arguments travel in one Object
      // array.
      return (ItemMedalTallyBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attachToRoot false, even when attachToParent is true, so parent only
    // supplies layout params and the root view, not the parent, comes back. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_medal_tally, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. The view is attached before bind runs, so if bind then throws, the
      // root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fields' alphabetical order and stop at the first miss, so only one missing
   * id is reported per call. For example, if both R.id.gold and R.id.silver are absent, the
   * message names gold only.
   */
  @NonNull
  public static ItemMedalTallyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1333, (short) 5);
    if (redirector != null) {
      return (ItemMedalTallyBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first view that is not found, leave the block with its id in "id".
    int id;
    // Each failed lookup jumps to the code just after this block, and control never falls off its
    // end because the block's last statement returns.
    missingId: {
      id = R.id.add_ll;
      // findViewById searches rootView itself and all its descendants, so a match on the root or
      // on any nested view succeeds. If an id repeats in the tree, the first match found wins.
      LinearLayout addLl = rootView.findViewById(id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.bg_img;
      LiteImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.china_new;
      TextView chinaNew = rootView.findViewById(id);
      if (chinaNew == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Needs no lookup and leaves id unchanged. If the cast fails, ClassCastException escapes
      // instead of the missing-view exception, while id still holds R.id.container from the step
      // above.
      CommentBgView containerBg = (CommentBgView) rootView;

      id = R.id.copper;
      LiteImageView copper = rootView.findViewById(id);
      if (copper == null) {
        break missingId;
      }

      id = R.id.copper_inc;
      TextView copperInc = rootView.findViewById(id);
      if (copperInc == null) {
        break missingId;
      }

      id = R.id.copper_layout;
      LinearLayout copperLayout = rootView.findViewById(id);
      if (copperLayout == null) {
        break missingId;
      }

      id = R.id.copper_text;
      TextView copperText = rootView.findViewById(id);
      if (copperText == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.ddl;
      TextView ddl = rootView.findViewById(id);
      if (ddl == null) {
        break missingId;
      }

      id = R.id.detail;
      View detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.gold;
      LiteImageView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_inc;
      TextView goldInc = rootView.findViewById(id);
      if (goldInc == null) {
        break missingId;
      }

      id = R.id.gold_layout;
      LinearLayout goldLayout = rootView.findViewById(id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.gold_text;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.inc;
      LinearLayout inc = rootView.findViewById(id);
      if (inc == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = rootView.findViewById(id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_medal;
      LinearLayout layoutMedal = rootView.findViewById(id);
      if (layoutMedal == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      LinearLayout layoutRank = rootView.findViewById(id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.ll_item_tally;
      LinearLayout llItemTally = rootView.findViewById(id);
      if (llItemTally == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_container;
      GridLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rv_medal_rank;
      // The RecyclerView is only found here; bind sets no adapter or layout manager on it, so
      // whoever uses the binding must set them.
      RecyclerView rvMedalRank = rootView.findViewById(id);
      if (rvMedalRank == null) {
        break missingId;
      }

      id = R.id.silver;
      LiteImageView silver = rootView.findViewById(id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_inc;
      TextView silverInc = rootView.findViewById(id);
      if (silverInc == null) {
        break missingId;
      }

      id = R.id.silver_layout;
      LinearLayout silverLayout = rootView.findViewById(id);
      if (silverLayout == null) {
        break missingId;
      }

      id = R.id.silver_text;
      TextView silverText = rootView.findViewById(id);
      if (silverText == null) {
        break missingId;
      }

      id = R.id.stroke;
      FrameLayout stroke = rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_sub_container;
      RelativeLayout titleSubContainer = rootView.findViewById(id);
      if (titleSubContainer == null) {
        break missingId;
      }

      id = R.id.total;
      ImageView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // rootView and containerBg end up as the same object. The binding is therefore never partly
      // built.
      return new ItemMedalTallyBinding((CommentBgView) rootView, addLl, bgImg, chinaNew, container,
          containerBg, copper, copperInc, copperLayout, copperText, country, ddl, detail, gapLine,
          gold, goldInc, goldLayout, goldText, inc, layoutCountry, layoutMedal, layoutRank,
          llItemTally, rank, rankContainer, rvMedalRank, silver, silverInc, silverLayout,
          silverText, stroke, title, titleContainer, titleSubContainer, total, totalLayout);
    }
    // getResourceName turns the int id into a full resource name of the form package:type/entry,
    // so the message names the view; it ends in id/gold when the gold lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers that want to handle a layout missing one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
