/*
 * Holds the screen it serves. create builds the presenter by reflection from the screen class's
 * type argument and then sets mView, so getView returns null only inside the presenter's own
 * constructor.
 */
package com.tong.lib.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter of one screen. The screen's base class creates it and attaches the screen as its view.
 */
public abstract class BasePresenter<V extends IBaseView> {

    private V mView;

    protected V getView() {
        return mView;
    }

    /**
     * Creates the presenter named by the type argument that the screen's class gives to base (for
     * example WalletPresenter in "extends BaseMvpActivity&lt;WalletPresenter&gt;") and attaches the
     * screen to it.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(IBaseView view, Class<?> base) {
        Class<?> type = view.getClass();
        // Climbs to the class that extends base directly, so a screen may sit several classes
        // below it. The view's class must descend from base.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        // That class must give base a concrete class as its first type argument, since the
        // argument is cast to Class below.
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Needs a constructor with no arguments. A reflective failure is rethrown as
            // IllegalStateException naming the type.
            BasePresenter<IBaseView> presenter = (BasePresenter<IBaseView>) ((Class<?>) argument).getDeclaredConstructor().newInstance();
            presenter.mView = view;
            return (P) presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the presenter " + argument, e);
        }
    }
}
