// Stand-in for the unserved data-binding runtime: the mapper that the data-binding compiler generates
// for the app, which joins the app's mapper (app.binding.AppDataBinderMapper) and the mappers it
// depends on. The app's mapper is looked up by name, as the runtime does for feature modules, so that
// this compiles while that class is still out of the build; until it is in, a layout is bound by the
// binding class named after it in app.ui.databinding (activity_login -> ActivityLoginBindingImpl
// or ActivityLoginBinding, as the app's mapper names them), built with its
// (DataBindingComponent, View) constructor.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {
    private static final String APP_MAPPER = "app.binding.AppDataBinderMapper";
    private static final String BINDINGS_PACKAGE = "app.ui.databinding.";

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // the app's mapper is not in the build
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return mMappers.isEmpty() ? bindingNamedAfter(bindingComponent, view, layoutId) : null;
    }

    private static ViewDataBinding bindingNamedAfter(DataBindingComponent bindingComponent, View view, int layoutId) {
        StringBuilder name = new StringBuilder(BINDINGS_PACKAGE);
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("Binding");
        for (String className : new String[] {name + "Impl", name.toString()}) {
            try {
                return (ViewDataBinding) Class.forName(className)
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(bindingComponent, view);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot bind " + className, e);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
