/*
 * Builds a GlideModule from a class name by reflection: it loads the class, calls its no-argument
 * constructor and checks that the result is a GlideModule. Every failure becomes an unchecked
 * exception: IllegalArgumentException when the class cannot be found, and RuntimeException when
 * construction or the type check fails.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {


    /**
     * 通过反射实例化指定类名的 GlideModule
     */
    public static GlideModule loadModule(String implClassName) {
        Class<?> clazz;
        try {
            clazz = Class.forName(implClassName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // getDeclaredConstructor also finds a non-public no-argument constructor, but calling
            // a private one throws IllegalAccessException, which is handled below.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            // throwInstantiationError always throws, so this statement only tells the compiler
            // that the path cannot fall through to code that reads module.
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            // InvocationTargetException means the constructor itself threw; that exception is
            // wrapped as the cause.
            throwInstantiationError(clazz, e);
            throw null;
        }

        // Rejects a class that loads and constructs without error but does not implement
        // GlideModule.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }


    /**
     * Always throws a RuntimeException that names the class and wraps the cause; it never returns
     * normally.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException(
                "Unable to instantiate GlideModule implementation for " + clazz, e
        );
    }
}
