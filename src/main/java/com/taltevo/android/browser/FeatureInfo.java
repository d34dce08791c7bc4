/*
 * Reflects one Feature subclass. It records the constructor taking a FeatureProxy, sorts methods
 * annotated with JsInterface into direct and indirect tables by name, and generates a JavaScript
 * object literal that forwards each method to the bridge object. FeatureConfig calls inject once
 * per registered class and keeps the result.
 */
package com.taltevo.android.browser;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Hashtable;

public class FeatureInfo {

	public String featureName;
	public Class<? extends Feature> className;
	public Constructor<? extends Feature> constructor;
	public Hashtable<String, Method> direct;
	public Hashtable<String, Method> indirect;
	public String jsCore;

	public void inject(String injectName) {
		try {
			// If no such constructor exists, the stack trace is printed and constructor stays
			// null.
			constructor = className.getDeclaredConstructor(FeatureProxy.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		// Both tables are keyed by method name, so among overloaded annotated methods only the
		// last one seen is kept.
		direct = new Hashtable<>();
		indirect = new Hashtable<>();

		StringBuffer sb = new StringBuffer();
		sb.append("taltevo$module['" + featureName + "']={");

		// getDeclaredMethods covers only methods declared on this class, not inherited ones, and
		// returns them in no guaranteed order.
		Method[] methods = className.getDeclaredMethods();
		for (Method method : methods) {
			JsInterface jsInterface = method.getAnnotation(JsInterface.class);
			if (jsInterface == null) {
				continue;
			}

			// The thread choice is written into the stub as the literal true or false.
			boolean runOnUIThread = jsInterface.value() == RunOnType.UI_THREAD;
			String methodName = method.getName();
			sb.append(methodName + ":function(){return " + injectName);

			Type[] types = method.getGenericParameterTypes();
			// A method whose only parameter is a JsContext is called indirectly. Its arguments are
			// handed to taltevo$proxy instead of being serialised.
			if (types.length == 1 && types[0] == JsContext.class) {
				indirect.put(methodName, method);
				sb.append(".indirect(" + runOnUIThread + ",'" + featureName + "','" + methodName + "',taltevo$proxy(arguments));},");
			} else {
				direct.put(methodName, method);
				// Only primitive return types select the numeric or boolean getters: int maps to
				// getLongDirect, float to getDoubleDirect, while boxed types such as Integer and
				// any object fall through to getStringDirect.
				Class<?> type = method.getReturnType();
				if (type == Void.TYPE) {
					sb.append(".getVoidDirect(");
				} else if (type == Integer.TYPE || type == Long.TYPE) {
					sb.append(".getLongDirect(");
				} else if (type == Double.TYPE || type == Float.TYPE) {
					sb.append(".getDoubleDirect(");
				} else if (type == Boolean.TYPE) {
					sb.append(".getBooleanDirect(");
				} else {
					sb.append(".getStringDirect(");
				}
				// Example: a void method "foo" with no parameters in feature "f" yields
				// foo:function(){return
				// taltevoAndroidBridge.getVoidDirect(false,'f','foo',0,JSON.stringify(arguments));},
				sb.append(runOnUIThread + ",'" + featureName + "','" + methodName + "'," + types.length + ",JSON.stringify(arguments));},");
			}

		}

		// Drops the comma after the last method; with no annotated methods the body ends in '{'
		// instead, and the literal is just {}.
		if (sb.lastIndexOf(",") == sb.length() - 1) {
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("};");
		jsCore = sb.toString();
	}
}
