/*
 * Wraps the inherited ObscuredSharedPreferences store in a process-wide singleton with typed get
 * and save helpers keyed by the constants in KEY. getInstance creates the single instance from
 * whichever context arrives first, and every static helper, including getConfig, routes through
 * it. getConfig reads the stored CONFIG_RESPONSE JSON on an RxJava io thread, parses it with Gson
 * into a Config and caches it in a static field, so later calls answer from memory. Each value is
 * written with its own edit() and commit() pair, and reads pass their default straight to the
 * inherited getters.
 */
package net.telrarix.operations.controller.networkcontroller.sharedpref;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.modules.interfaces.GetConfigInterface;
import net.telrarix.operations.utility.GsonUtility;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SharedPrefUtils extends ObscuredSharedPreferences {
    /**
     * Context handed to the constructor; for the singleton this is the one from the first
     * getInstance call.
     */
    private final Context mContext;
    /**
     * Created lazily by getInstance and never reset, so it lives for the whole process.
     */
    private static SharedPrefUtils mSharedPrefObj;
    /**
     * Parsed configuration cached by getConfig; while it is non-null getConfig returns it without
     * rereading storage, so a CONFIG_RESPONSE saved later is not picked up here.
     */
    private static Config mConfig;

    public SharedPrefUtils(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Delivers the Config to the listener, from the cache when present, otherwise after a
     * background read and parse. The callback thread differs: with a cached value onComplete runs
     * on the caller's thread, while a first load calls it from the io scheduler thread, so UI work
     * inside the listener must switch threads itself.
     */
    public static void getConfig(final Context context, final GetConfigInterface listener) {
        if (mConfig == null) {
            // defer postpones the read and parse until subscription, and
            // subscribeOn(Schedulers.io()) moves that work off the calling thread.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        String configJson = SharedPrefUtils.getInstance(context).getValue(KEY.CONFIG_RESPONSE, "");
                        if (configJson != null) {
                            // mConfig is assigned before the listener fires, so a listener that
                            // calls getConfig again takes the cached branch.
                            mConfig = GsonUtility.getInstance().fromJson(configJson, new TypeToken<Config>() {
                            }.getType());
                            // An exception from the read or parse above skips this call, and the
                            // empty catch below swallows it, so the listener receives nothing in
                            // that case.
                            if (listener != null) {
                                listener.onComplete(mConfig);
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Emits a single null item only to let the stream complete; the subscriber's
                    // callbacks ignore it.
                    return Observable.just(null);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {

                }
            });
        } else if (listener != null) {
            listener.onComplete(mConfig);
        }
    }

    /**
     * Creates the instance on first use only; a context passed on any later call is ignored, so
     * the first caller's context is kept for the life of the process.
     */
    public static SharedPrefUtils getInstance(Context context) {
        if (mSharedPrefObj == null) {
            mSharedPrefObj = new SharedPrefUtils(context);
        }
        return mSharedPrefObj;
    }

    /**
     * Retrieves the stored user ID
     *
     * @return the user ID, or an empty string if none is stored
     */
    public static String getUserID(Context context) {
        return getInstance(context).getValue(SharedPrefUtils.KEY.USER_ID, "");
    }

    /**
     * Retrieves the stored user name
     *
     * @return the user name, or an empty string if none is stored
     */
    public static String getUserName(Context context) {
        return getInstance(context).getValue(SharedPrefUtils.KEY.USER_NAME, "");
    }

    /**
     * Reads the user token stored under the string "userToken" (KEY.USER_TOKEN), falling back to
     * an empty string.
     */
    public static String getUserTokken(Context context) {
        return getInstance(context).getValue(SharedPrefUtils.KEY.USER_TOKEN, "");
    }


    public Context getContext() {
        return mContext;
    }


    /**
     * The overload is chosen by the static type of defValue: getValue(key, 5) picks this int
     * version, 5L the long one, 5f the float one and "" the String one, so the literal type of the
     * default decides which stored type is read.
     */
    public int getValue(String key, int defValue) {
        return getInt(key, defValue);
    }

    /**
     * Each save opens its own editor and commits a single key, so storing several keys means
     * several separate commits.
     */
    public void saveValue(String key, String value) {
        Editor editor = edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return getFloat(key, defValue);
    }

    /**
     * Takes a boxed Boolean default, so a plain true or false literal reaches it through
     * autoboxing.
     */
    public boolean getValue(String key, Boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void saveValue(String key, Boolean value) {
        Editor editor = edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public long getValue(String key, long defValue) {
        return getLong(key, defValue);
    }

    public void saveValue(String key, int value) {
        Editor editor = edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveValue(String key, float value) {
        Editor editor = edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void saveValue(String key, long value) {
        Editor editor = edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The string values, not the constant names, are what gets written; USER_ID, for example,
     * stores under "USERID". Changing a string therefore makes data saved under the old string
     * unreachable.
     */
    public interface KEY {
        String COMPANY_NAME = "COMPANY_NAME";
        String GCM_DEVICE_TOKEN = "DEVICE_TOKEN";
        String OLD_USER_ID = "OLD_USER_ID";
        String COMPANY_ID = "COMPANY_ID";
        String USER_ID = "USERID";
        String SMACK_ACCOUNT = "SMACKACCOUNT";
        String LANGUAGE = "LANGUAGE";
        String DEVICE_ID = "DEVICEID";
        String SKIP_USER = "SKIP_USER";
        String USERPINCODE = "USERPINCODE";
        String MOBILE_NUMBER = "MOBILENUMBER";
        String IS_SELLER = "isSeller";
        String USER_NAME = "USER_NAME";
        String EMAIL = "EMAIL";
        String MY_CITY = "MYCITY";
        String MY_CITY_ID = "MYCITY_ID";
        String MOBILE_IME = "MOBILEIME";
        String IS_GCM_TOKEN_GENERETED = "TOKENGENERATED";
        String SIGIN_IN = "SIGININ_VALUE";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String REFRESH_TOKEN = "REFRESH_TOKEN";
        String SERVERUPDATEVERSION = "SERVERUPDATEVERSION";
        String TRIPID = "TRIPID";
        String NETWORK_TYPE = "NETWORK_TYPE";
        String PARTNER_ID = "PARTNER_ID";
        String USER_TOKEN = "userToken";
        String XMPP_PASSWORD = "XMPPPASSWORD";

        String TODAY_TASKS = "TODAY_TASKS";
        String IS_ADDING_PRODUCT_FIRST_TIME = "IS_ADDING_PRODUCT_FIRST_TIME";
        String SELECTED_POLICY = "SELECTED_POLICY";
        String SELECTED_SHOP_SETIP = "SELECTED_SHOP_SETIP";
        String SELECTED_INTEREST = "SELECTED_INTEREST";

        String LONGITUDE = "longitude";

        String LATITUDE = "latitude";
        String DIFFERANCE = "DIFFERANCE";
        String MY_LOCATION = "MY_LOCATION";
        String LAST_LOGIN = "LAST_LOGIN";
        String VIDEO_FIRST = "VIDEO_FIRST";
        String USER_GENDER = "USER_GENDER";
        String SYNC_DATE = "SYNC_DATE";

        String DISPLAY_HELP_CENTER = "DISPLAY_HELP_CENTER";
        String TODAY_DRS = "TODAY_DRS";
        String TODAY_TRIP_STARTED = "TODAY_TRIP_STARTED";
        String MANIFEST_REASONS = "MANIFEST_REASONS";
        String NETWORK_CHANGECALL_TIME = "NETWORK_CHANGECALL_TIME";
        String TODAY_CARD_PAYMENTS = "TODAY_CARD_PAYMENTS";
        String TODAY_CARD_ATTAMPTES = "TODAY_CARD_ATTAMPTES";

        /**
         * Same string as USERPINCODE, so both constants read and write one shared entry.
         */
        String UPDATETIME = "USERPINCODE";

        String USER_IMAGE = "USER_IMAGE";
        /**
         * Same string as MOBILE_IME, so UUID and MOBILE_IME address one entry.
         */
        String UUID = "MOBILEIME";
        String LOCATION_ID = "LOCATION_ID";

        String LOCATION_SELECTED = "LOCATION_SELECTED";

        String CHAT_SYNC_LAST_TIME_USER_THREAD = "CHAT_SYNC_LAST_TIME_USER_THREAD";
        String DRS_REFRESH_NEED = "DRS_REFRESH_NEED";
        String CONNECTION_STARTED = "CONNECTION_STARTED";

        String callLogForPOD = "callLogForPOD";
        String odometerReading = "odometerReading";

        String REFRESH_NEEDED = "REFRESH_NEEDED";

        String LOCATION_MANDOTARY = "LOCATION_MANDOTARY";
        String LAST_CHANGE_CONNECTION = "LAST_CHANGE_CONNECTION";
        String ALARAM_STARTED = "ALARAM_STARTED";
        String is_verified = "is_verified";
        String show_remind_for_feedback = "show_remind_for_feedback";
        String AWS_CRED = "AWS_CRED";
        String OPS_APP_API_TIME_OUT = "OPS_APP_API_TIME_OUT";
        String isRescheduleDisabled = "isRescheduleDisabled";
        String TASK_COMPLETED_DATE = "TASK_COMPLETED_DATE";
        String CATEGORYS = "CATEGORYS";
        String CONSIGNMENT_REASONS = "CONSIGNMENT_REASONS";
        String blockSuspiciousUndel = "blockSuspiciousUndel";
        String LOG_FILE_SYNC = "LOG_FILE_SYNC";
        String shift_end_time = "shift_end_time";
        String USER_PROFILE_RESPONSE = "USERPROFILE";
        /**
         * Holds the JSON text that getConfig parses into Config.
         */
        String CONFIG_RESPONSE = "CONFIG_RESPONSE";
        String notify_status_time = "notify_status_time";
        String currency = "currency";
        String currency_unicode = "currency_unicode";
        String MISROUTE_BLOCKED_CODE = "MISROUTE_BLOCKED_CODE";
        String LOCATION_OPS_TYPE = "LOCATION_OPS_TYPE";
        String helpCenterNumber = "helpCenterNumber";
        String voice_otp_number = "voice_otp_number";
        String chatCompulsoryVersion = "chatCompulsoryVersion";
        String is_otp_verification_mandatory = "is_otp_verification_mandatory";
        String CARD_PAYMENT_ALLOWED = "CARD_PAYMENT_ALLOWED";
    }
}
