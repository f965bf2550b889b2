/*
 * Builds the app's dependency graph by hand and hands out injectors for its activities and
 * fragments. The constructor wires a chain of cached providers from the Application through
 * session storage and two HTTP stacks up to the Repository. The nested builders turn one activity
 * or fragment instance into an injector that assigns its fields, and each builder needs
 * seedInstance called before build. Each presenter or view model made here draws the same cached
 * Repository and SchedulerProvider from the enclosing instance, which the non-static inner classes
 * reach directly. Layout managers go through perView, which keeps one instance per fragment view.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.code.splitters.alphacomm.ui.splash.SplashActivity;

import app.bundles.details.DetailsPresenterFactory;
import app.bundles.details.di.BundleDetailsProvider;
import app.bundles.details.di.BundlesLayoutManagerFactory;
import app.bundles.details.di.BundlesModule;
import app.bundles.details.di.BundlesProvider;
import app.bundles.details.di.DetailsLayoutManagerFactory;
import app.bundles.details.di.DetailsModule;
import app.bundles.details.ui.BundleDetailsFragment;
import app.bundles.details.ui.BundlesFragment;
import app.data.ApiRepository;
import app.data.ApiRepositoryFactory;
import app.data.Repository;
import app.di.activity.MainActivitySubcomponent;
import app.di.activity.OnboardingActivitySubcomponent;
import app.di.activity.SplashActivitySubcomponent;
import app.di.module.AppModule;
import app.di.module.ApplicationProvider;
import app.di.module.AuthApiProvider;
import app.di.module.AuthRetrofitProvider;
import app.di.module.AuthenticatorProvider;
import app.di.module.BaseOkHttpClientProvider;
import app.di.module.BaseRetrofitProvider;
import app.di.module.CacheProvider;
import app.di.module.ContextProvider;
import app.di.module.DatabaseProvider;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientProvider;
import app.di.module.PreferenceNameProvider;
import app.di.module.TokenApiProvider;
import app.feature.credit.BonusCreditDetailsFragment;
import app.feature.credit.CreditDetailsFragment;
import app.feature.credit.di.BonusCreditDetailsSubcomponent;
import app.feature.credit.di.CreditDetailsModule;
import app.feature.credit.di.CreditDetailsSubcomponent;
import app.feature.credit.di.HomeFragmentSubcomponent;
import app.feature.credit.di.LayoutManagerFactory;
import app.feature.pin.di.PinFragmentSubcomponent;
import app.feature.pin.di.SettingsFragmentSubcomponent;
import app.feature.pin.di.SettingsModule;
import app.feature.pin.di.SettingsViewModelModule;
import app.feature.pin.di.TariffChangeDetailsModule;
import app.feature.pin.di.TariffChangeDetailsSubcomponent;
import app.feature.pin.di.TariffChangeModule;
import app.feature.pin.di.TariffChangeSubcomponent;
import app.feature.pin.view.SettingsFragment;
import app.feature.pin.view.TariffChangeDetailsFragment;
import app.feature.pin.view.TariffChangeFragment;
import app.history.ui.HistoryFragment;
import app.network.api.BillingApi;
import app.network.api.BillingApiFactory;
import app.network.api.BillingApiImpl;
import app.network.api.BillingRetrofitApi;
import app.network.api.TokenRefreshApi;
import app.network.api.TokenRefreshAuthenticator;
import app.onboarding.PresenterFactory;
import app.onboarding.pincode.PinCodeView;
import app.onboarding.ui.PhoneNumberFragment;
import app.onboarding.ui.PhoneNumberPresenter;
import app.onboarding.verification.VerificationCodeFragment;
import app.onboarding.verification.VerificationCodeView;
import app.repository.session.SessionStorage;
import app.repository.session.SharedPrefsSession;
import app.repository.session.SharedPrefsSessionFactory;
import app.rootcheck.RootDetectorFactory;
import app.schedulers.SchedulerProvider;
import app.settings.pincode.PinCodeFragment;
import app.topups.di.AutomaticPaymentLayoutManagerFactory;
import app.topups.di.AutomaticPaymentModule;
import app.topups.di.AutomaticPaymentSubcomponent;
import app.topups.di.CalendarModule;
import app.topups.di.CalendarSubcomponent;
import app.topups.di.CallCreditLayoutManagerFactory;
import app.topups.di.CallCreditModule;
import app.topups.di.CallCreditSubcomponent;
import app.topups.di.PaymentMethodDetailsLayoutManagerFactory;
import app.topups.di.PaymentMethodDetailsModule;
import app.topups.di.PaymentMethodDetailsSubcomponent;
import app.topups.di.PaymentMethodsLayoutManagerFactory;
import app.topups.di.PaymentMethodsModule;
import app.topups.di.PaymentMethodsSubcomponent;
import app.topups.di.PaymentSuccessfulModule;
import app.topups.di.PaymentSuccessfulSubcomponent;
import app.topups.di.PaymentWebViewModule;
import app.topups.di.PaymentWebViewSubcomponent;
import app.topups.di.PeriodSelectionLayoutManagerFactory;
import app.topups.di.PeriodSelectionModule;
import app.topups.di.PeriodSelectionSubcomponent;
import app.topups.di.TopUpAmountsLayoutManagerFactory;
import app.topups.di.TopUpAmountsModule;
import app.topups.di.TopUpAmountsSubcomponent;
import app.topups.di.TopUpsLayoutManagerFactory;
import app.topups.di.TopUpsModule;
import app.topups.di.TopUpsSubcomponent;
import app.topups.di.VerifyPaymentLayoutManagerFactory;
import app.topups.di.VerifyPaymentModule;
import app.topups.di.VerifyPaymentSubcomponent;
import app.topups.di.VoucherModule;
import app.topups.di.VoucherSubcomponent;
import app.topups.payment.ui.AutomaticPaymentFragment;
import app.topups.payment.ui.CalendarFragment;
import app.topups.payment.ui.CallCreditFragment;
import app.topups.payment.ui.PaymentMethodDetailsFragment;
import app.topups.payment.ui.PaymentMethodsFragment;
import app.topups.payment.ui.PaymentSuccessfulFragment;
import app.topups.payment.ui.PaymentWebViewFragment;
import app.topups.payment.ui.PeriodSelectionFragment;
import app.topups.payment.ui.TopUpAmountsFragment;
import app.topups.payment.ui.TopUpsFragment;
import app.topups.payment.ui.VerifyPaymentFragment;
import app.topups.payment.ui.VoucherFragment;
import app.ui.verification.AgeVerificationFragment;
import app.ui.verification.AgeVerificationFragmentSubcomponent;
import app.ui.verification.AgeVerificationModule;

import app.history.di.HomeContract;
import app.history.di.HomeModule;
import app.home.HomeFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The application's object graph, written out by hand in the shape Dagger generates: the
 * application-level providers, one injector builder per activity (the three Provider fields that
 * AlphaCommApp puts in its activity map) and, for MainActivity and OnboardingActivity, a fragment
 * injector holding every fragment they host.
 *
 * Every application-level provider is cached, so the whole app shares one session store, one
 * base client and Retrofit for the token API and one authorised client and Retrofit for the
 * billing API.
 */
public class AppComponent {
    /**
     * Every provider field is final and set once in the constructor. The inner builder classes
     * read these fields through the enclosing instance, so every subcomponent and fragment
     * injector sees the same cached objects.
     */
    public final Provider<Application> applicationProvider;
    /**
     * ApplicationProvider derives the Context from the Application provider. The history screen's
     * adapter is the one injector below that reads it.
     */
    public final Provider<Context> contextProvider;
    /**
     * Name passed with the Context to SharedPrefsSessionFactory. It is cached, so it is worked out
     * at most once.
     */
    public final Provider<String> preferenceNameProvider;
    public final Provider<SharedPrefsSession> sharedPrefsSessionProvider;
    /**
     * CacheProvider exposes the SharedPrefsSession above as the SessionStorage. The authenticator,
     * the authorised client and ApiRepository are all given this one provider, so they read and
     * write a single session.
     */
    public final Provider<SessionStorage> sessionStorageProvider;

    /**
     * Client and Retrofit without the token header and the authenticator; the token refresh goes
     * through these, so it never waits on itself.
     */
    public final Provider<OkHttpClient> baseOkHttpClientProvider;
    /**
     * Built only from the base client. TokenApiProvider creates the refresh API from this
     * Retrofit.
     */
    public final Provider<Retrofit> baseRetrofitProvider;
    public final Provider<TokenRefreshApi> tokenRefreshApiProvider;
    /**
     * Built from the refresh API and the session store, then given to the authorised client below.
     */
    public final Provider<TokenRefreshAuthenticator> authenticatorProvider;

    /**
     * Client and Retrofit that add the headers and the bearer token and refresh it on a 401; the
     * billing API goes through these.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Built only from the authorised client. AuthApiProvider creates the billing Retrofit API from
     * it.
     */
    public final Provider<Retrofit> authRetrofitProvider;
    public final Provider<BillingRetrofitApi> billingRetrofitApiProvider;
    public final Provider<BillingApiImpl> billingApiImplProvider;
    /**
     * ContextProvider supplies this from billingApiImplProvider. Consumers in this class use only
     * this interface-typed provider.
     */
    public final Provider<BillingApi> billingApiProvider;
    public final Provider<ApiRepository> apiRepositoryProvider;
    /**
     * DatabaseProvider yields this from ApiRepository. It is the only data source that the
     * subcomponents below pass to presenters and view models.
     */
    public final Provider<Repository> repositoryProvider;
    /**
     * The second shared input of every presenter and view model built below, next to the
     * repository.
     */
    public final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * Activity injector builders, keyed by activity class in AlphaCommApp.
     */
    public final Provider<AndroidInjector.Factory<?>> splashSubcomponentFactory;
    public final Provider<AndroidInjector.Factory<?>> onboardingSubcomponentFactory;
    /**
     * Made in the constructor after all the providers they may reach through the enclosing
     * instance.
     */
    public final Provider<AndroidInjector.Factory<?>> mainSubcomponentFactory;

    /**
     * The last argument is unused; it only mirrors the generated constructor.
     */
    public AppComponent(AppModule appModule, NetworkModule networkModule, Application application,
                        Object unused) {
        // InstanceFactory.create rejects null, so constructing the component with a null
        // Application fails here, before any other provider is made.
        applicationProvider = InstanceFactory.create(application);
        // DoubleCheck.provider defers the wrapped factory's get() to the first request and returns
        // the stored result after that. As a result, nothing in this constructor creates an object
        // yet; each object is built when something first asks for it.
        contextProvider = DoubleCheck.provider(new ApplicationProvider(appModule, applicationProvider));
        preferenceNameProvider = DoubleCheck.provider(new PreferenceNameProvider(appModule));
        // Each factory is given the providers of its inputs, not their values. Statement order
        // therefore only has to place a field after the fields passed into it; moving one earlier
        // would hand a null provider to its factory.
        sharedPrefsSessionProvider = DoubleCheck.provider(
                new SharedPrefsSessionFactory(contextProvider, preferenceNameProvider));
        sessionStorageProvider = DoubleCheck.provider(new CacheProvider(appModule, sharedPrefsSessionProvider));

        // The first get() on repositoryProvider walks apiRepositoryProvider, billingApiProvider,
        // billingApiImplProvider, billingRetrofitApiProvider and authRetrofitProvider down to
        // okHttpClientProvider. That last factory is given sessionStorageProvider and
        // authenticatorProvider. Later get() calls return the cached results.
        baseOkHttpClientProvider = DoubleCheck.provider(new BaseOkHttpClientProvider(networkModule));
        baseRetrofitProvider = DoubleCheck.provider(new BaseRetrofitProvider(networkModule, baseOkHttpClientProvider));
        tokenRefreshApiProvider = DoubleCheck.provider(new TokenApiProvider(networkModule, baseRetrofitProvider));
        // The authenticator's inputs come from the base stack and the session store, never from
        // okHttpClientProvider. Because okHttpClientProvider depends on the authenticator, an
        // input from that side would form a cycle.
        authenticatorProvider = DoubleCheck.provider(
                new AuthenticatorProvider(networkModule, tokenRefreshApiProvider, sessionStorageProvider));

        // Given the same cached session store and authenticator as the rest of the chain, so the
        // authorised client and the refresh logic see one session.
        okHttpClientProvider = DoubleCheck.provider(
                new OkHttpClientProvider(networkModule, sessionStorageProvider, authenticatorProvider));
        authRetrofitProvider = DoubleCheck.provider(new AuthRetrofitProvider(networkModule, okHttpClientProvider));
        billingRetrofitApiProvider = DoubleCheck.provider(new AuthApiProvider(networkModule, authRetrofitProvider));
        billingApiImplProvider = DoubleCheck.provider(new BillingApiFactory(billingRetrofitApiProvider));
        billingApiProvider = DoubleCheck.provider(new ContextProvider(appModule, billingApiImplProvider));
        // ApiRepository takes the billing API together with the same session store that the HTTP
        // layer uses.
        apiRepositoryProvider = DoubleCheck.provider(new ApiRepositoryFactory(billingApiProvider, sessionStorageProvider));
        repositoryProvider = DoubleCheck.provider(new DatabaseProvider(appModule, apiRepositoryProvider));
        // AppModule has no provider class for the schedulers; its method is called directly.
        schedulerProviderProvider = DoubleCheck.provider((Provider<SchedulerProvider>) appModule::provideSchedulerProvider);

        // Created after every field assignment and handed this, so a provider field read through
        // the enclosing instance is already set.
        splashSubcomponentFactory = new ConfigFactory(this);
        onboardingSubcomponentFactory = new SessionFactory(this);
        mainSubcomponentFactory = new TokenFactory(this);
    }

    /**
     * Injector for the given fragment factories, each keyed by its fragment class.
     */
    public static DispatchingAndroidInjector<Fragment> fragmentInjector(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each call builds a new DispatchingAndroidInjector over a read-only view of the given
        // map. The view stays live, so the map must be complete before fragments are injected. The
        // second, string-keyed map is empty, so lookup goes by fragment class alone, and a
        // fragment whose exact class has no entry cannot be injected.
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(factories),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // ---------------------------------------------------------------------------------------------
    // SplashActivity

    public final class ConfigSubcomponentBuilder extends SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
        /**
         * Set by seedInstance. build() refuses to run until it is set.
         */
        public SplashActivity seedInstance;

        /**
         * The argument is ignored. Nothing is needed here, because the graph comes from the
         * enclosing AppComponent.
         */
        public ConfigSubcomponentBuilder(Object unused) {
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            // checkNotNull throws NullPointerException on null, so a null activity fails at this
            // point, not later inside inject.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SplashActivitySubcomponent build() {
            // checkBuilderRequirement throws IllegalStateException when seedInstance was never
            // called. The seed is not passed on, because inject receives the activity again.
            Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
            // Each build makes a new subcomponent and, with it, a new RootDetectorFactory.
            return new SplashSubcomponentImpl();
        }
    }

    public final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
        /**
         * Per-subcomponent factory that inject uses to build the splash presenter.
         */
        public final RootDetectorFactory rootDetectorFactory = new RootDetectorFactory();

        @Override
        public void inject(SplashActivity activity) {
            // A new presenter is made on every inject, but its repository and schedulers are the
            // app-wide cached instances.
            activity.presenter = rootDetectorFactory.createRootDetector(repositoryProvider.get(),
                    schedulerProviderProvider.get());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // OnboardingActivity and its fragments

    public final class SessionSubcomponentBuilder extends OnboardingActivitySubcomponent.OnboardingActivitySubcomponentBuilder {
        /**
         * Must be set through seedInstance before build is called.
         */
        public OnboardingActivity seedInstance;

        public SessionSubcomponentBuilder(Object unused) {
        }

        @Override
        public void seedInstance(OnboardingActivity instance) {
            // A null activity is rejected here with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public OnboardingActivitySubcomponent build() {
            // Without a prior seedInstance call, build throws IllegalStateException.
            Preconditions.checkBuilderRequirement(seedInstance, OnboardingActivity.class);
            // The new subcomponent fills its fragment map in its own constructor, so the map is
            // complete before inject hands it out.
            return new OnboardingSubcomponentImpl();
        }
    }

    public final class OnboardingSubcomponentImpl implements OnboardingActivitySubcomponent {
        /**
         * One factory per subcomponent, used only by inject.
         */
        public final PresenterFactory presenterFactory = new PresenterFactory();
        /**
         * LinkedHashMap keeps insertion order. Entries are keyed by fragment class and are written
         * only in the constructor.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentFactories = new LinkedHashMap<>();

        public OnboardingSubcomponentImpl() {
            // Three entries, one per onboarding fragment, each with a factory that is given this
            // subcomponent.
            fragmentFactories.put(PhoneNumberFragment.class, new DeviceFactory(this));
            fragmentFactories.put(VerificationCodeFragment.class, new LocaleFactory(this));
            // Fully qualified because app.settings.pincode.PinCodeFragment is imported under the
            // same simple name. Class keys keep the two apart, and each lives in its own
            // activity's map.
            fragmentFactories.put(app.onboarding.pincode.PinCodeFragment.class, new NotificationFactory(this));
        }

        @Override
        public void inject(OnboardingActivity activity) {
            // createViewModel builds the view model from the shared repository and schedulers, and
            // createFactory wraps it. Both are made anew on each inject.
            activity.viewModelFactory = presenterFactory.createFactory(
                    presenterFactory.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            // This injector covers only this subcomponent's three entries, so the onboarding
            // activity cannot inject a main-screen fragment.
            activity.fragmentInjector = fragmentInjector(fragmentFactories);
        }

        /**
         * The onboarding fragments take their view model from the activity's store, so their
         * injectors have nothing to set; the entries must still exist for BaseFragment's injection.
         */
        public final class DeviceSubcomponentBuilder extends PhoneNumberPresenter.PhoneNumberPresenterBase {
            /**
             * Held only for the requirement check in build. The returned injector never reads it.
             */
            public PhoneNumberFragment seedInstance;

            public DeviceSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PhoneNumberFragment instance) {
                // Null is rejected here, before build.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PhoneNumberPresenter build() {
                // This check still runs even though the returned injector sets nothing, so
                // skipping seedInstance fails here.
                Preconditions.checkBuilderRequirement(seedInstance, PhoneNumberFragment.class);
                // The returned injector is a lambda that ignores its argument, which makes
                // injecting this fragment a no-op.
                return fragment -> {
                };
            }
        }

        public final class LocaleSubcomponentBuilder extends VerificationCodeView.VerificationCodeViewBase {
            /**
             * Checked in build and not read afterwards.
             */
            public VerificationCodeFragment seedInstance;

            public LocaleSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(VerificationCodeFragment instance) {
                // Throws NullPointerException on a null fragment.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VerificationCodeView build() {
                // Fails with IllegalStateException if seedInstance was skipped.
                Preconditions.checkBuilderRequirement(seedInstance, VerificationCodeFragment.class);
                // No-op injector. The fragment's state comes from elsewhere, as the class comment
                // above says.
                return fragment -> {
                };
            }
        }

        public final class NotificationSubcomponentBuilder extends PinCodeView.PinCodeViewBase {
            /**
             * Onboarding PIN fragment, distinct from the settings one imported at the top.
             */
            public app.onboarding.pincode.PinCodeFragment seedInstance;

            public NotificationSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(app.onboarding.pincode.PinCodeFragment instance) {
                // A null fragment is rejected here.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PinCodeView build() {
                // The class passed here names the onboarding PIN fragment in the check's error
                // message.
                Preconditions.checkBuilderRequirement(seedInstance, app.onboarding.pincode.PinCodeFragment.class);
                // Sets nothing, like the other two onboarding entries.
                return fragment -> {
                };
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // MainActivity and its fragments

    public final class TokenSubcomponentBuilder extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
        /**
         * Must be seeded before build.
         */
        public MainActivity seedInstance;

        public TokenSubcomponentBuilder(Object unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
            // Null rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MainActivitySubcomponent build() {
            // Throws IllegalStateException when the activity was never seeded.
            Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
            // The map of fragment factories is filled when this subcomponent is constructed.
            return new MainSubcomponentImpl();
        }
    }

    public final class MainSubcomponentImpl implements MainActivitySubcomponent {
        /**
         * Creates the main activity's presenter in inject.
         */
        public final DetailsPresenterFactory detailsPresenterFactory = new DetailsPresenterFactory();
        /**
         * Twenty-three entries are added below, one per fragment class hosted by MainActivity, and
         * only the constructor writes them.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentFactories = new LinkedHashMap<>();

        public MainSubcomponentImpl() {
            // Each factory is given this subcomponent. The key must be the exact fragment class,
            // because lookup is by class.
            fragmentFactories.put(HomeFragment.class, new BalanceFactory(this));
            fragmentFactories.put(BundlesFragment.class, new ChatFactory(this));
            fragmentFactories.put(BundleDetailsFragment.class, new ContactFactory(this));
            fragmentFactories.put(HistoryFragment.class, new UsageFactory(this));
            fragmentFactories.put(SettingsFragment.class, new SettingsFactory(this));
            // This is the settings PIN screen from app.settings.pincode, not the onboarding one.
            fragmentFactories.put(PinCodeFragment.class, new AccountFactory(this));
            fragmentFactories.put(TariffChangeFragment.class, new TariffFactory(this));
            fragmentFactories.put(TariffChangeDetailsFragment.class, new ContactListFactory(this));
            fragmentFactories.put(CreditDetailsFragment.class, new GroupFactory(this));
            fragmentFactories.put(BonusCreditDetailsFragment.class, new MessageFactory(this));
            fragmentFactories.put(AgeVerificationFragment.class, new ProfileFactory(this));
            fragmentFactories.put(AutomaticPaymentFragment.class, new NotificationSettingsFactory(this));
            fragmentFactories.put(CalendarFragment.class, new OkHttpFactory(this));
            fragmentFactories.put(CallCreditFragment.class, new CallFactory(this));
            fragmentFactories.put(PaymentMethodDetailsFragment.class, new PhoneFactory(this));
            fragmentFactories.put(PaymentMethodsFragment.class, new AuthRepositoryFactory(this));
            fragmentFactories.put(PaymentSuccessfulFragment.class, new ReceiptFactory(this));
            fragmentFactories.put(PaymentWebViewFragment.class, new ApiClientFactory(this));
            fragmentFactories.put(PeriodSelectionFragment.class, new RetrofitFactory(this));
            fragmentFactories.put(TopUpAmountsFragment.class, new ServiceFactory(this));
            fragmentFactories.put(TopUpsFragment.class, new WalletFactory(this));
            fragmentFactories.put(VerifyPaymentFragment.class, new VerifyFactory(this));
            fragmentFactories.put(VoucherFragment.class, new UserModelFactory(this));
        }

        @Override
        public void inject(MainActivity activity) {
            // A new dispatching injector over this subcomponent's map is made on each inject.
            activity.fragmentInjector = fragmentInjector(fragmentFactories);
            // A new presenter is made on each inject from the shared repository and schedulers.
            activity.presenter = detailsPresenterFactory.createPresenter(repositoryProvider.get(),
                    schedulerProviderProvider.get());
        }

        /**
         * HomeFragment: view model factory, adapter and one cached layout manager.
         */
        public final class BalanceSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
            /**
             * Read only by build, both for the requirement check and as the fragment that perView
             * watches.
             */
            public HomeFragment seedInstance;

            public BalanceSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(HomeFragment instance) {
                // A null fragment is rejected here.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public HomeFragmentSubcomponent build() {
                // Must pass before the module and provider below are made.
                Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
                // A new module on each build, so nothing it provides is shared between fragment
                // instances.
                CreditDetailsModule module = new CreditDetailsModule();
                // The provider is built once per build and tied to the seed fragment's view
                // through perView.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new LayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                // Returns an injector that builds a fresh presenter and view model factory every
                // time it runs.
                return fragment -> {
                    fragment.viewModelFactory = module.provideViewModelFactory(
                            module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
                    // The adapter comes from the module made in this build.
                    fragment.adapter = module.provideAdapter();
                    // The fragment receives the provider, not a manager, so it can ask again once
                    // its view is rebuilt.
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class ChatSubcomponentBuilder extends BundlesProvider.Builder {
            /**
             * Seed for the check and for perView.
             */
            public BundlesFragment seedInstance;

            public ChatSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(BundlesFragment instance) {
                // Null is rejected before build.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BundlesProvider build() {
                // Fails if seedInstance was not called.
                Preconditions.checkBuilderRequirement(seedInstance, BundlesFragment.class);
                // A fresh module per build, like the home screen's.
                BundlesModule module = new BundlesModule();
                // perView keys this manager to the bundles fragment's current view.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new BundlesLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Presenter and view model factory are built at injection time from the
                    // app-wide repository and schedulers.
                    fragment.viewModelFactory = module.provideViewModelFactory(
                            module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.provideAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class ContactSubcomponentBuilder extends BundleDetailsProvider.Builder {
            /**
             * Seed for the check and for perView.
             */
            public BundleDetailsFragment seedInstance;

            public ContactSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(BundleDetailsFragment instance) {
                // Null rejected here.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BundleDetailsProvider build() {
                // Requirement check before anything is built.
                Preconditions.checkBuilderRequirement(seedInstance, BundleDetailsFragment.class);
                // A fresh module on each build.
                DetailsModule module = new DetailsModule();
                // One layout manager per view of the details fragment.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new DetailsLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    fragment.viewModelFactory = module.provideViewModelFactory(
                            module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.provideAdapter();
                    // Unlike the bundles list, this screen also gets an item decoration, built
                    // from the fragment that the injector receives.
                    fragment.itemDecoration = module.provideItemDecoration(fragment);
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        /**
         * HistoryFragment takes a plain layout manager, not a provider.
         */
        public final class UsageSubcomponentBuilder extends HomeContract.HomePresenter {
            /**
             * Checked in build only.
             */
            public HistoryFragment seedInstance;

            public UsageSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(HistoryFragment instance) {
                // A null fragment throws here.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public HomeContract build() {
                // Build fails without a seed.
                Preconditions.checkBuilderRequirement(seedInstance, HistoryFragment.class);
                // The history module names its methods create* but is wired like the others.
                HomeModule module = new HomeModule();
                return fragment -> {
                    // View model from the shared repository and schedulers, made on each
                    // injection.
                    fragment.viewModelFactory = module.createViewModelFactory(
                            module.createHistoryViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    // Built at injection time from the fragment itself, so it is not tied to a
                    // view by perView.
                    fragment.layoutManager = module.createLayoutManager(fragment);
                    // The only adapter here that needs a Context, which is the cached application
                    // Context.
                    fragment.adapter = module.createHistoryAdapter(contextProvider.get());
                };
            }
        }

        public final class SettingsSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public SettingsFragment seedInstance;

            public SettingsSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(SettingsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SettingsFragmentSubcomponent build() {
                // Requires a prior seedInstance call.
                Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
                SettingsModule module = new SettingsModule();
                // Settings sets only the view model factory, with nothing list-related.
                return fragment -> fragment.viewModelFactory = module.provideViewModelFactory(
                        module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        /**
         * The settings PIN screen (app.settings.pincode.PinCodeFragment).
         */
        public final class AccountSubcomponentBuilder extends PinFragmentSubcomponent.Builder {
            /**
             * Settings PIN fragment from app.settings.pincode.
             */
            public PinCodeFragment seedInstance;

            public AccountSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PinCodeFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PinFragmentSubcomponent build() {
                // Build fails without a seed.
                Preconditions.checkBuilderRequirement(seedInstance, PinCodeFragment.class);
                // Uses its own view model module, separate from the settings screen's.
                SettingsViewModelModule module = new SettingsViewModelModule();
                // The presenter is made from the shared repository and schedulers when the
                // injector runs.
                return fragment -> fragment.viewModelFactory = module.provideViewModelFactory(
                        module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        /**
         * TariffChangeFragment takes a plain layout manager, not a provider.
         */
        public final class TariffSubcomponentBuilder extends TariffChangeSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public TariffChangeFragment seedInstance;

            public TariffSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(TariffChangeFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TariffChangeSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, TariffChangeFragment.class);
                // A fresh module per build.
                TariffChangeModule module = new TariffChangeModule();
                return fragment -> {
                    fragment.viewModelFactory = module.provideViewModelFactory(
                            module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
                    // Made from the fragment during injection, one per injection.
                    fragment.layoutManager = module.provideLayoutManager(fragment);
                    // The adapter comes from this build's module.
                    fragment.adapter = module.provideAdapter();
                };
            }
        }

        public final class ContactListSubcomponentBuilder extends TariffChangeDetailsSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public TariffChangeDetailsFragment seedInstance;

            public ContactListSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(TariffChangeDetailsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TariffChangeDetailsSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, TariffChangeDetailsFragment.class);
                TariffChangeDetailsModule module = new TariffChangeDetailsModule();
                // Only the view model factory is set for the details screen.
                return fragment -> fragment.viewModelFactory = module.provideViewModelFactory(
                        module.providePresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        /**
         * The credit details screen has nothing to inject; the entry must still exist.
         */
        public final class GroupSubcomponentBuilder extends CreditDetailsSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public CreditDetailsFragment seedInstance;

            public GroupSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(CreditDetailsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public CreditDetailsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, CreditDetailsFragment.class);
                // Empty injector, so running it leaves the fragment unchanged.
                return fragment -> {
                };
            }
        }

        /**
         * The bonus credit details screen has nothing to inject; the entry must still exist.
         */
        public final class MessageSubcomponentBuilder extends BonusCreditDetailsSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public BonusCreditDetailsFragment seedInstance;

            public MessageSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(BonusCreditDetailsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BonusCreditDetailsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BonusCreditDetailsFragment.class);
                // Empty injector, like the credit details entry.
                return fragment -> {
                };
            }
        }

        public final class ProfileSubcomponentBuilder extends AgeVerificationFragmentSubcomponent.Builder {
            /**
             * Checked in build only.
             */
            public AgeVerificationFragment seedInstance;

            public ProfileSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(AgeVerificationFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AgeVerificationFragmentSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, AgeVerificationFragment.class);
                AgeVerificationModule module = new AgeVerificationModule();
                // Uses provideAgeViewModel for the view model and otherwise follows the same
                // pattern as the settings screens.
                return fragment -> fragment.viewModelFactory = module.provideViewModelFactory(
                        module.provideAgeViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        public final class NotificationSettingsSubcomponentBuilder
                extends AutomaticPaymentSubcomponent.AutomaticPaymentSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public AutomaticPaymentFragment seedInstance;

            public NotificationSettingsSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(AutomaticPaymentFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AutomaticPaymentSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, AutomaticPaymentFragment.class);
                // A fresh module on each build.
                AutomaticPaymentModule module = new AutomaticPaymentModule();
                // Layout manager tied to the fragment's current view.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new AutomaticPaymentLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // The top-up modules name their methods create* rather than provide*, but the
                    // wiring matches the other screens.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    // Built from the fragment that the injector receives.
                    fragment.itemDecoration = module.createItemDecoration(fragment);
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class OkHttpSubcomponentBuilder extends CalendarSubcomponent.CalendarSubcomponentBuilder {
            /**
             * Checked in build only.
             */
            public CalendarFragment seedInstance;

            public OkHttpSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(CalendarFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public CalendarSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, CalendarFragment.class);
                CalendarModule module = new CalendarModule();
                // Only the view model factory is injected on this screen.
                return fragment -> fragment.viewModelFactory = module.createFactory(
                        module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        public final class CallSubcomponentBuilder extends CallCreditSubcomponent.CallCreditSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public CallCreditFragment seedInstance;

            public CallSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(CallCreditFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public CallCreditSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, CallCreditFragment.class);
                CallCreditModule module = new CallCreditModule();
                // One manager per view through perView.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new CallCreditLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // View model from the shared repository and schedulers.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    // This screen also gets an item decoration, made from the fragment.
                    fragment.itemDecoration = module.createItemDecoration(fragment);
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class PhoneSubcomponentBuilder
                extends PaymentMethodDetailsSubcomponent.PaymentMethodDetailsSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public PaymentMethodDetailsFragment seedInstance;

            public PhoneSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PaymentMethodDetailsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PaymentMethodDetailsSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, PaymentMethodDetailsFragment.class);
                PaymentMethodDetailsModule module = new PaymentMethodDetailsModule();
                // Manager per view of the payment method details fragment.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new PaymentMethodDetailsLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class AuthRepositorySubcomponentBuilder
                extends PaymentMethodsSubcomponent.PaymentMethodsSubcomponentBuilder {
            public PaymentMethodsFragment seedInstance;

            public AuthRepositorySubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PaymentMethodsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PaymentMethodsSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, PaymentMethodsFragment.class);
                PaymentMethodsModule module = new PaymentMethodsModule();
                // Manager per view of the payment methods list.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new PaymentMethodsLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class ReceiptSubcomponentBuilder
                extends PaymentSuccessfulSubcomponent.PaymentSuccessfulSubcomponentBuilder {
            /**
             * Checked in build only.
             */
            public PaymentSuccessfulFragment seedInstance;

            public ReceiptSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PaymentSuccessfulFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PaymentSuccessfulSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, PaymentSuccessfulFragment.class);
                PaymentSuccessfulModule module = new PaymentSuccessfulModule();
                // Only the view model factory is set for the success screen.
                return fragment -> fragment.viewModelFactory = module.createFactory(
                        module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        public final class ApiClientSubcomponentBuilder
                extends PaymentWebViewSubcomponent.PaymentWebViewSubcomponentBuilder {
            /**
             * Checked in build only.
             */
            public PaymentWebViewFragment seedInstance;

            public ApiClientSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PaymentWebViewFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PaymentWebViewSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, PaymentWebViewFragment.class);
                PaymentWebViewModule module = new PaymentWebViewModule();
                // The web view screen gets only its view model factory.
                return fragment -> fragment.viewModelFactory = module.createFactory(
                        module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }

        public final class RetrofitSubcomponentBuilder
                extends PeriodSelectionSubcomponent.PeriodSelectionSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public PeriodSelectionFragment seedInstance;

            public RetrofitSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(PeriodSelectionFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PeriodSelectionSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, PeriodSelectionFragment.class);
                PeriodSelectionModule module = new PeriodSelectionModule();
                // Manager per view of the period list.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new PeriodSelectionLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class ServiceSubcomponentBuilder extends TopUpAmountsSubcomponent.TopUpAmountsSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public TopUpAmountsFragment seedInstance;

            public ServiceSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(TopUpAmountsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TopUpAmountsSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, TopUpAmountsFragment.class);
                TopUpAmountsModule module = new TopUpAmountsModule();
                // Manager per view of the amounts list.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new TopUpAmountsLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class WalletSubcomponentBuilder extends TopUpsSubcomponent.TopUpsSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public TopUpsFragment seedInstance;

            public WalletSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(TopUpsFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TopUpsSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, TopUpsFragment.class);
                TopUpsModule module = new TopUpsModule();
                // Manager per view of the top-ups list.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new TopUpsLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class VerifySubcomponentBuilder extends VerifyPaymentSubcomponent.VerifyPaymentSubcomponentBuilder {
            /**
             * Seed for the check and for perView.
             */
            public VerifyPaymentFragment seedInstance;

            public VerifySubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(VerifyPaymentFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VerifyPaymentSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, VerifyPaymentFragment.class);
                VerifyPaymentModule module = new VerifyPaymentModule();
                // Manager per view of this screen's list.
                Provider<LinearLayoutManager> layoutManagerProvider = perView(seedInstance,
                        new VerifyPaymentLayoutManagerFactory(module, InstanceFactory.create(seedInstance)));
                return fragment -> {
                    // Built on each injection.
                    fragment.viewModelFactory = module.createFactory(
                            module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
                    fragment.adapter = module.createAdapter();
                    // Item decoration made from the fragment, as on the call credit screen.
                    fragment.itemDecoration = module.createItemDecoration(fragment);
                    fragment.layoutManagerProvider = layoutManagerProvider;
                };
            }
        }

        public final class UserModelSubcomponentBuilder extends VoucherSubcomponent.VoucherSubcomponentBuilder {
            /**
             * Checked in build only.
             */
            public VoucherFragment seedInstance;

            public UserModelSubcomponentBuilder(Object unused) {
            }

            @Override
            public void seedInstance(VoucherFragment instance) {
                // Null rejected.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VoucherSubcomponent build() {
                // Requirement check.
                Preconditions.checkBuilderRequirement(seedInstance, VoucherFragment.class);
                VoucherModule module = new VoucherModule();
                // The voucher screen gets only its view model factory.
                return fragment -> fragment.viewModelFactory = module.createFactory(
                        module.createViewModel(repositoryProvider.get(), schedulerProviderProvider.get()));
            }
        }
    }

    /**
     * One layout manager per fragment view: the two get() calls a fragment makes in onViewCreated
     * share it, and a view made again (back from the back stack) gets a new one, since a manager
     * can serve only one RecyclerView.
     */
    static <T> Provider<T> perView(Fragment fragment, Provider<T> factory) {
        return new Provider<T>() {
            // The fragment view that the cached instance belongs to. It stays null until the first
            // get().
            private View view;
            // Null until the first get(). After that it holds the manager for the view above.
            private T instance;

            @Override
            public T get() {
                // Worked case: after onViewCreated with view V1, the first get() finds instance
                // null, makes M1 and records V1, and a later get() sees V1 and returns M1. Back
                // from the back stack with view V2, the identity check fails and M2 is made. A
                // get() while getView() is null also caches, keyed to null.
                if (instance == null || view != fragment.getView()) {
                    view = fragment.getView();
                    // perView, not the wrapped factory, decides reuse: the factory is called once
                    // per new view and its result is kept until the view changes.
                    instance = factory.get();
                }
                // Returns the manager cached for the fragment's current view.
                return instance;
            }
        };
    }
}
