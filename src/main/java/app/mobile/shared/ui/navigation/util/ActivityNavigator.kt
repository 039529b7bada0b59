package app.mobile.shared.ui.navigation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import com.evnorix.vodafone.ui.common.navigation.FragmentArgs
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Starts screens with their [ActivityArgs] and reads them back: arguments travel in the intent
 * (or a fragment's arguments) under [EXTRA_ARGS], activity results under [EXTRA_RESULT].
 */
object ActivityNavigator {

    const val EXTRA_ARGS = "args"
    const val EXTRA_RESULT = "result"

    /**
     * Starts [cls] with [args] and the intent [flags]. Started from a context that is not an
     * activity (the application, a view's context), the activity gets a new task.
     */
    @JvmStatic
    fun start(context: Context, cls: Class<out Activity>, args: ActivityArgs<*>?, flags: Int) {
        val intent = createIntent(context, cls, args)
        intent.addFlags(flags)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startForResult(activity: Activity, cls: Class<out Activity>, args: ActivityArgs<*>?, requestCode: Int) {
        activity.startActivityForResult(createIntent(activity, cls, args), requestCode)
    }

    @JvmStatic
    fun createIntent(context: Context, cls: Class<out Activity>, args: ActivityArgs<*>?): Intent {
        val intent = Intent(context, cls)
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args)
        }
        return intent
    }

    /** The arguments the activity was started with, or null. */
    @JvmStatic
    fun <T : Parcelable> getArgs(activity: Activity): T? = activity.intent?.getParcelableExtra(EXTRA_ARGS)

    /** The result an activity set with [setActivityResult], read from its result intent. */
    @JvmStatic
    fun <T : Parcelable> getResult(data: Intent?): T? = data?.getParcelableExtra(EXTRA_RESULT)

    @JvmStatic
    fun setActivityResult(activity: Activity, resultCode: Int, result: Parcelable?) {
        val data = Intent()
        if (result != null) {
            data.putExtra(EXTRA_RESULT, result)
        }
        activity.setResult(resultCode, data)
    }

    /** Creates the dialog fragment that [args] are declared for, hands it the args and shows it. */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, args: FragmentArgs<*>) {
        @Suppress("UNCHECKED_CAST")
        val cls = fragmentClassOf(args.javaClass) as Class<out DialogFragment>
        val fragment = cls.newInstance()
        putFragmentArgs(fragment, args)
        showDialogFragment(activity, fragment, cls.simpleName)
    }

    @JvmStatic
    fun showDialogFragment(activity: FragmentActivity, fragment: DialogFragment, tag: String? = null) {
        fragment.show(activity.supportFragmentManager, tag ?: fragment.javaClass.simpleName)
    }

    @JvmStatic
    fun putFragmentArgs(fragment: Fragment, args: FragmentArgs<*>) {
        val bundle = fragment.arguments ?: Bundle()
        bundle.putParcelable(EXTRA_ARGS, args)
        fragment.arguments = bundle
    }

    @JvmStatic
    fun <T : Parcelable> getFragmentArgs(fragment: Fragment): T? = fragment.arguments?.getParcelable(EXTRA_ARGS)

    /** The fragment type T of the FragmentArgs<T> (or a sub-interface) that [argsClass] implements. */
    private fun fragmentClassOf(argsClass: Class<*>): Class<*> {
        var current: Class<*>? = argsClass
        while (current != null) {
            for (type in current.genericInterfaces) {
                findFragmentType(type)?.let { return it }
            }
            current = current.superclass
        }
        throw IllegalArgumentException("${argsClass.name} does not declare the fragment it is for")
    }

    private fun findFragmentType(type: Type): Class<*>? {
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            if (FragmentArgs::class.java.isAssignableFrom(raw)) {
                val argument = type.actualTypeArguments.firstOrNull()
                if (argument is Class<*> && Fragment::class.java.isAssignableFrom(argument)) return argument
            }
            return raw.genericInterfaces.firstNotNullOfOrNull { findFragmentType(it) }
        }
        if (type is Class<*>) {
            return type.genericInterfaces.firstNotNullOfOrNull { findFragmentType(it) }
        }
        return null
    }
}
