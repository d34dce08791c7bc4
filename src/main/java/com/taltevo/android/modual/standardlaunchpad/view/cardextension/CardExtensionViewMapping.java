/*
 * Maps a card's router URI to the content view class that renders it, then builds that view with
 * the URI's query parameters. Each route is declared as a field holding a BaseContentView
 * subclass, annotated with ViewRouter, which gives the route string and says which parameter names
 * carry which primitive types. init scans those annotations into two maps keyed by route.
 * getViewByStyle reduces a URI to host plus path, looks up the class and its annotation, and
 * converts the query parameters into a typed Bundle through put. It then invokes the class's
 * (Context, Bundle) constructor. Routes with no field fall back to UnSupportContentView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.EnterpriseInfoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.FlashSaleCantentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAAssociatesContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAEnterpriseNoticeContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ResourceReservationView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ServiceAllianceContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.UnSupportContentView;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.ProjectIntroductionContenView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CardExtensionViewMapping {
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static CardExtensionViewMapping mInstance;

    public static final String ROUTER = "router";
    /**
     * Route string to the annotated field whose value is the view class; getViewClassByStyle reads
     * it with field.get.
     */
    public Map<String, Field> mMap = new HashMap<>();
    /**
     * Route string to its annotation, which supplies the typed parameter names for that route.
     */
    public Map<String, ViewRouter> mViewRouterMap = new HashMap<>();

    /**
     * Each annotated field registers one route; the value must equal the URI's host plus path, and
     * the assigned class needs a (Context, Bundle) constructor.
     */
    @ViewRouter(stringParams = {"key", "name"}, value = "resource-reservation/index")
    public Class<? extends BaseContentView> resourceReservation = ResourceReservationView.class;

    @ViewRouter(stringParams = {"key", "name"}, value = "service-alliance/index")
    public Class<? extends BaseContentView> serviceAllianceView = ServiceAllianceContentView.class;

    @ViewRouter(longParams = "moduleId", stringParams = {"serviceType", "displayName"}, value = "workflow/index")
    public Class<? extends BaseContentView> taskTodoContentView = TaskTodoContentView.class;

    @ViewRouter(longParams = "organizationId", value = "meeting-reservation/index")
    public Class<? extends BaseContentView> oaMeetingContentView = OAMeetingContentView.class;

    @ViewRouter(longParams = {"organizationId", "appId"}, value = "moments/index")
    public Class<? extends BaseContentView> oaAssociatesContentView = OAAssociatesContentView.class;

    @ViewRouter(longParams = "organizationId", value = "enterprise-bulletin/index")
    public Class<? extends BaseContentView> oaEnterprisenoticeContentView = OAEnterpriseNoticeContentView.class;

    @ViewRouter(longParams = "moduleId", value = "enterprise-courier/index")
    public Class<? extends BaseContentView> enterpriseInfoContentView = EnterpriseInfoContentView.class;

    @ViewRouter(longParams = "moduleId", value = "flash-sale/index")
    public Class<? extends BaseContentView> flashSaleCantentView = FlashSaleCantentView.class;

    /**
     * This route also declares router as a string param; getViewByStyle writes the full URI under
     * that key.
     */
    @ViewRouter(longParams = {"moduleId", "appId"}, stringParams = "router", value = "community-intro/index")
    public Class<? extends BaseContentView> projectIntroductionContentView = ProjectIntroductionContenView.class;


    public static CardExtensionViewMapping getInstance() {
        // Checking and creating under the class lock means calls from several threads through this
        // method make at most one instance.
        synchronized (CardExtensionViewMapping.class) {
            if (null == mInstance) {
                synchronized (CardExtensionViewMapping.class) {
                    mInstance = new CardExtensionViewMapping();
                }
            }
        }
        return mInstance;
    }

    public CardExtensionViewMapping() {
        // Field initializers run before this body, so both maps already exist when init fills
        // them.
        init();
    }

    private void put(ExtraTypes extraTypes, Bundle bundle, String key, String value) {
        // Looks up the declared type of the raw parameter name; if there is none (-1), it retries
        // with the name returned by ExtraTypes.transfer, which is also the key stored in the
        // bundle.
        int type = extraTypes.getType(key);
        key = extraTypes.transfer(key);
        if (type == -1) {
            type = extraTypes.getType(key);
        }

        // The type code picks the Bundle setter: 1 int, 2 long, 3 boolean, 4 short, 5 float, 6
        // double, 7 byte, 8 char, and any other code stores the raw string. A value that fails to
        // parse is dropped, so its key is simply absent; e.g. moduleId=abc under code 2 adds
        // nothing.
        switch (type) {
            case 1:
                try {
                    bundle.putInt(key, Integer.parseInt(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 2:
                try {
                    bundle.putLong(key, Long.parseLong(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 3:
                // parseBoolean never throws; any value other than a case-insensitive true gives
                // false.
                bundle.putBoolean(key, Boolean.parseBoolean(value));
                break;
            case 4:
                try {
                    bundle.putShort(key, Short.parseShort(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 5:
                try {
                    bundle.putFloat(key, Float.parseFloat(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 6:
                try {
                    bundle.putDouble(key, Double.parseDouble(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 7:
                try {
                    bundle.putByte(key, Byte.parseByte(value));
                } catch (NumberFormatException e) {
                }
                break;
            case 8:
                // Only the first character is kept; a null or empty value adds nothing.
                if (!TextUtils.isEmpty(value)) {
                    bundle.putChar(key, value.charAt(0));
                }
                break;
            default:
                bundle.putString(key, value);
        }
    }

    public BaseContentView getViewByStyle(Context context, String uri) {
        // With a null or empty URI the style stays empty, which matches no route, so the
        // unsupported view is built with an empty bundle.
        String style = "";
        Uri parsedUri = null;
        if (!Utils.isNullString(uri)) {
            parsedUri = Uri.parse(uri);
            style = parsedUri.getHost() + parsedUri.getPath();
        }
        Class<? extends BaseContentView> clazz = getViewClassByStyle(style);
        if (clazz != null) {
            BaseContentView baseContentView = null;
            try {
                Constructor<? extends BaseContentView> constructor = clazz.getDeclaredConstructor(Context.class,Bundle.class);
                ViewRouter router = mViewRouterMap.get(style);
                // Without an annotation no typed names are registered in ExtraTypes before the
                // parameters are converted.
                ExtraTypes extraTypes = new ExtraTypes();
                if(router != null){
                    extraTypes.setIntExtra(router.intParams());
                    extraTypes.setLongExtra(router.longParams());
                    extraTypes.setBooleanExtra(router.booleanParams());
                    extraTypes.setShortExtra(router.shortParams());
                    extraTypes.setFloatExtra(router.floatParams());
                    extraTypes.setDoubleExtra(router.doubleParams());
                    extraTypes.setByteExtra(router.byteParams());
                    extraTypes.setCharExtra(router.charParams());
                }

                Bundle b = new Bundle();
                if (parsedUri != null) {
                    // 注入参数
                    Set<String> parameterNames = parsedUri.getQueryParameterNames();
                    if(parameterNames != null){
                        for (String name : parameterNames) {
                            String value = parsedUri.getQueryParameter(name);
                            put(extraTypes, b, name, value);
                        }
                    }
                    // Written after the query parameters, so the full URI replaces any query
                    // parameter that maps to the same key.
                    put(extraTypes, b, ROUTER, uri);
                }
                // An exception thrown by the view's constructor arrives wrapped in
                // InvocationTargetException and, like a missing (Context, Bundle) constructor, is
                // logged and leaves the returned view null.
                baseContentView = constructor.newInstance(context, b);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return baseContentView;
        } else {
            return null;
        }
    }


    public Class<? extends BaseContentView> getViewClassByStyle(String style) {
        if (mMap == null) {
            return UnSupportContentView.class;
        }
        // Unknown routes resolve to UnSupportContentView rather than to null.
        Field field = mMap.get(style);
        if (field == null) {
            return UnSupportContentView.class;
        }

        try {
            // Reads the class stored in this instance's field for the route.
            return (Class<? extends BaseContentView>) field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return UnSupportContentView.class;
        }
    }

    public void init() {
        // getDeclaredFields also returns static and unannotated fields, and only those carrying
        // ViewRouter are registered; if two fields share a route value, the one returned later in
        // this unspecified order wins.
        Field[] fields = CardExtensionViewMapping.class.getDeclaredFields();
        for (Field field : fields) {
            ViewRouter annotation = field.getAnnotation(ViewRouter.class);
            if (annotation != null) {
                mMap.put(annotation.value(), field);
                mViewRouterMap.put(annotation.value(),annotation);
            }
        }
    }
}
