// Stands in for dagger-android-support's dagger.android.support.HasSupportFragmentInjector for AndroidX
// fragments. Every published dagger-android-support that still has this interface (<= 2.23.2) is compiled
// against the old support library (android.support.v4.app.Fragment); Gradle's Jetifier used to rewrite it,
// and Maven has none, so this one-interface AndroidX version replaces the artifact.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * A type that injects AndroidX fragments (the app's activities and the parent fragments BaseFragment
 * walks through).
 */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
