/*
 * Declares the dagger-android injector for MainActivity, with a nested abstract builder from which
 * that injector is created.
 */
package app.di.activity;

import com.code.splitters.alphacomm.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
    }
}
