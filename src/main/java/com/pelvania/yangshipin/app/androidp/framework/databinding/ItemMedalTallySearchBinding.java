/*
 * Binds the medal tally search item layout to typed fields, so callers can reach its child views
 * without calling findViewById themselves. Both inflate overloads end in bind, and bind is also
 * usable on a view that already exists. bind looks up every required child in a fixed order and
 * throws as soon as one is missing. It passes the views it finds to the constructor, which stores
 * them in public fields. Every method first asks PatchRedirectCenter for a redirector, using the
 * class-wide number 1334 and a per-method short. When one is returned, the whole call is handed to
 * it and the body in the else branch is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMedalTallySearchBinding implements ViewBinding {
   /**
    * Holds the same LinearLayout object as container, because bind passes the root view for both
    * constructor arguments.
    */
   @NonNull
   public LinearLayout rootView;

   @NonNull
   public LinearLayout addLl;

   @NonNull
   public LiteImageView bgImg;

   @NonNull
   public TextView chinaNew;

   /**
    * Holds the root view itself rather than a looked-up child, so it is identical to rootView.
    */
   @NonNull
   public LinearLayout container;

   @NonNull
   public LiteImageView copper;

   @NonNull
   public TextView copperInc;

   @NonNull
   public TextView copperText;

   @NonNull
   public TextView country;

   @NonNull
   public TextView ddl;

   /**
    * Typed as a plain View, like gapLine, so bind casts neither of them and any widget class under
    * these ids is accepted.
    */
   @NonNull
   public View detail;

   @NonNull
   public View gapLine;

   @NonNull
   public LiteImageView gold;

   @NonNull
   public TextView goldInc;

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
   public TextView rank;

   @NonNull
   public RecyclerView rvMedalRank;

   @NonNull
   public LiteImageView silver;

   @NonNull
   public TextView silverInc;

   @NonNull
   public TextView silverText;

   @NonNull
   public TextView title;

   @NonNull
   public LinearLayout titleContainer;

   @NonNull
   public ImageView total;

   @NonNull
   public static ItemMedalTallySearchBinding bind(@NonNull View view) {
      // A non-null redirector means this call is served elsewhere; with null, the lookups below
      // run.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)5);
      if (redirector != null) {
         // The redirector's result is cast and returned as-is, and none of the checks below are
         // applied to it.
         return (ItemMedalTallySearchBinding)redirector.redirect((short)5, (Object)view);
      } else {
         // id of the view currently looked up, reported if it is missing
         int id = R.id.add_ll;
         // findViewById searches the whole subtree, including the root itself, and returns null
         // when no view has the id. A view of the wrong class under the id fails with
         // ClassCastException at this cast, not with the missing-view exception.
         LinearLayout addLl = (LinearLayout)view.findViewById(R.id.add_ll);
         if (addLl != null) {
            id = R.id.bg_img;
            LiteImageView bgImg = (LiteImageView)view.findViewById(R.id.bg_img);
            if (bgImg != null) {
               id = R.id.china_new;
               TextView chinaNew = (TextView)view.findViewById(R.id.china_new);
               if (chinaNew != null) {
                  // The root is cast directly rather than looked up, so a root that is not a
                  // LinearLayout throws ClassCastException here. That can only happen after
                  // add_ll, bg_img and china_new have all been found.
                  LinearLayout container = (LinearLayout)view;
                  id = R.id.copper;
                  LiteImageView copper = (LiteImageView)view.findViewById(R.id.copper);
                  if (copper != null) {
                     id = R.id.copper_inc;
                     TextView copperInc = (TextView)view.findViewById(R.id.copper_inc);
                     if (copperInc != null) {
                        id = R.id.copper_text;
                        TextView copperText = (TextView)view.findViewById(R.id.copper_text);
                        if (copperText != null) {
                           id = R.id.country;
                           TextView country = (TextView)view.findViewById(R.id.country);
                           if (country != null) {
                              id = R.id.ddl;
                              TextView ddl = (TextView)view.findViewById(R.id.ddl);
                              if (ddl != null) {
                                 id = R.id.detail;
                                 View detail = view.findViewById(R.id.detail);
                                 if (detail != null) {
                                    id = R.id.gap_line;
                                    View gapLine = view.findViewById(R.id.gap_line);
                                    if (gapLine != null) {
                                       id = R.id.gold;
                                       LiteImageView gold = (LiteImageView)view.findViewById(R.id.gold);
                                       if (gold != null) {
                                          id = R.id.gold_inc;
                                          TextView goldInc = (TextView)view.findViewById(R.id.gold_inc);
                                          if (goldInc != null) {
                                             id = R.id.gold_text;
                                             TextView goldText = (TextView)view.findViewById(R.id.gold_text);
                                             if (goldText != null) {
                                                id = R.id.inc;
                                                LinearLayout inc = (LinearLayout)view.findViewById(R.id.inc);
                                                if (inc != null) {
                                                   id = R.id.layout_country;
                                                   LinearLayout layoutCountry = (LinearLayout)view.findViewById(R.id.layout_country);
                                                   if (layoutCountry != null) {
                                                      id = R.id.layout_medal;
                                                      LinearLayout layoutMedal = (LinearLayout)view.findViewById(R.id.layout_medal);
                                                      if (layoutMedal != null) {
                                                         id = R.id.layout_rank;
                                                         LinearLayout layoutRank = (LinearLayout)view.findViewById(R.id.layout_rank);
                                                         if (layoutRank != null) {
                                                            id = R.id.rank;
                                                            TextView rank = (TextView)view.findViewById(R.id.rank);
                                                            if (rank != null) {
                                                               id = R.id.rv_medal_rank;
                                                               RecyclerView rvMedalRank = (RecyclerView)view.findViewById(R.id.rv_medal_rank);
                                                               if (rvMedalRank != null) {
                                                                  id = R.id.silver;
                                                                  LiteImageView silver = (LiteImageView)view.findViewById(R.id.silver);
                                                                  if (silver != null) {
                                                                     id = R.id.silver_inc;
                                                                     TextView silverInc = (TextView)view.findViewById(R.id.silver_inc);
                                                                     if (silverInc != null) {
                                                                        id = R.id.silver_text;
                                                                        TextView silverText = (TextView)view.findViewById(R.id.silver_text);
                                                                        if (silverText != null) {
                                                                           id = R.id.title;
                                                                           TextView title = (TextView)view.findViewById(R.id.title);
                                                                           if (title != null) {
                                                                              id = R.id.title_container;
                                                                              LinearLayout titleContainer = (LinearLayout)view.findViewById(R.id.title_container);
                                                                              if (titleContainer != null) {
                                                                                 id = R.id.total;
                                                                                 ImageView total = (ImageView)view.findViewById(R.id.total);
                                                                                 if (total != null) {
                                                                                    // Reached only when all 25 lookups succeeded;
                                                                                    // container is passed in both the rootView and
                                                                                    // container positions.
                                                                                    return new ItemMedalTallySearchBinding(container, addLl, bgImg, chinaNew, container, copper, copperInc, copperText, country, ddl, detail, gapLine, gold, goldInc, goldText, inc, layoutCountry, layoutMedal, layoutRank, rank, rvMedalRank, silver, silverInc, silverText, title, titleContainer, total);
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Execution arrives here only when a lookup returned null, and id still holds that
         // lookup's id. For example, if add_ll and bg_img are found but china_new is not, id is
         // R.id.china_new and the message names that resource, so only the first missing view is
         // ever reported.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static ItemMedalTallySearchBinding inflate(@NonNull LayoutInflater inflater) {
      // Same redirect pattern as bind, with short 3 for this overload.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)3);
      if (redirector != null) {
         return (ItemMedalTallySearchBinding)redirector.redirect((short)3, (Object)inflater);
      } else {
         // With a null parent and no attaching, the inflated root receives no layout params from
         // any parent.
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static ItemMedalTallySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)4);
      if (redirector != null) {
         return (ItemMedalTallySearchBinding)redirector.redirect((short)4, new Object[]{inflater, group, Boolean.valueOf(attachToParent)});
      } else {
         // The inflater always gets false for attaching, and the view is added manually below if
         // requested. Passing group still lets the inflater build layout params that fit that
         // parent.
         View view = inflater.inflate(R.layout.item_medal_tally_search, group, false);
         if (attachToParent) {
            // group must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            group.addView(view);
         }

         // bind runs after any attaching, so a missing child throws even though the view may
         // already sit in group.
         return bind(view);
      }
   }

   @NonNull
   public LinearLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)2);
      // Without a redirector, this is just the field set by the constructor, typed as
      // LinearLayout.
      return redirector != null ? (LinearLayout)redirector.redirect((short)2, (Object)this) : this.rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)6);
      // getRoot goes through getRoot_2 rather than reading rootView, so a redirector for getRoot_2
      // also affects what getRoot returns.
      return redirector != null ? (View)redirector.redirect((short)6, (Object)this) : this.getRoot_2();
   }

   public ItemMedalTallySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLl, @NonNull LiteImageView bgImg, @NonNull TextView chinaNew, @NonNull LinearLayout container, @NonNull LiteImageView copper, @NonNull TextView copperInc, @NonNull TextView copperText, @NonNull TextView country, @NonNull TextView ddl, @NonNull View detail, @NonNull View gapLine, @NonNull LiteImageView gold, @NonNull TextView goldInc, @NonNull TextView goldText, @NonNull LinearLayout inc, @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutMedal, @NonNull LinearLayout layoutRank, @NonNull TextView rank, @NonNull RecyclerView rvMedalRank, @NonNull LiteImageView silver, @NonNull TextView silverInc, @NonNull TextView silverText, @NonNull TextView title, @NonNull LinearLayout titleContainer, @NonNull ImageView total) {
      // The constructor uses short 1 and passes this together with all 27 arguments to the
      // redirector.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1334, (short)1);
      if (redirector != null) {
         // On this branch none of the field assignments below are performed by the constructor
         // itself.
         redirector.redirect((short)1, this, rootView, addLl, bgImg, chinaNew, container, copper, copperInc, copperText, country, ddl, detail, gapLine, gold, goldInc, goldText, inc, layoutCountry, layoutMedal, layoutRank, rank, rvMedalRank, silver, silverInc, silverText, title, titleContainer, total);
      } else {
         // The @NonNull annotations are not checked at run time, so a direct caller passing null
         // stores null.
         this.rootView = rootView;
         this.addLl = addLl;
         this.bgImg = bgImg;
         this.chinaNew = chinaNew;
         this.container = container;
         this.copper = copper;
         this.copperInc = copperInc;
         this.copperText = copperText;
         this.country = country;
         this.ddl = ddl;
         this.detail = detail;
         this.gapLine = gapLine;
         this.gold = gold;
         this.goldInc = goldInc;
         this.goldText = goldText;
         this.inc = inc;
         this.layoutCountry = layoutCountry;
         this.layoutMedal = layoutMedal;
         this.layoutRank = layoutRank;
         this.rank = rank;
         this.rvMedalRank = rvMedalRank;
         this.silver = silver;
         this.silverInc = silverInc;
         this.silverText = silverText;
         this.title = title;
         this.titleContainer = titleContainer;
         this.total = total;
      }
   }
}
