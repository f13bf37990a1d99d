/*
 * Contract for reacting to a fragment's destruction and its configuration change, with non-null
 * arguments declared for both.
 */
package app.configchange;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface FragmentConfigListener {
  void onFragmentDestroyed(@NotNull Fragment fragment);

  void onFragmentConfigChanged(@NotNull Fragment fragment, @NotNull Configuration newConfig);
}
