/*
 * Kotlin wrappers that forward to the Java helper classes. Several come in two shapes, a receiver
 * extension and a plain function, so both Kotlin and Java callers have a form that fits them. The
 * JvmName on the file makes Java see all of them as static methods of a class called Extensions.
 */
@file:JvmName("Extensions")

package app.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

// Kotlin forms of the Java helpers in ActivityExtKt, ContextExtKt and ViewExtKt, in the shapes their callers use.

fun View.show() = ViewExtKt.show(this)

/**
 * Without this JvmName, View.show() and show(view) would both compile to show(View) on the JVM and
 * clash. The other JvmName annotations below exist for the same reason.
 */
@JvmName("showView")
fun show(view: View) = ViewExtKt.show(view)

fun View.hide() = ViewExtKt.hide(this)

@JvmName("hideView")
fun hide(view: View) = ViewExtKt.hide(view)

fun View.invisible() = ViewExtKt.invisible(this)

fun View.setOnClickAction(action: () -> Unit) = ViewExtKt.setOnClickAction(this, action)

@JvmName("setOnClickActionOf")
fun setOnClickAction(view: View, action: () -> Unit) = ViewExtKt.setOnClickAction(view, action)

/**
 * The String and Int overloads are told apart by the message type, so a resource id picks the Int
 * form. Both default to a short toast.
 */
fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) = ContextExtKt.showToast(this, message, length)

fun Context.showToast(message: Int, length: Int = Toast.LENGTH_SHORT) = ContextExtKt.showToast(this, message, length)

/**
 * These two forms take no length, so the toast is always short.
 */
fun showToast(context: Context, message: String) = ContextExtKt.showToast(context, message, Toast.LENGTH_SHORT)

fun Context.showToastInternal(message: String) = ContextExtKt.showToast(this, message, Toast.LENGTH_SHORT)

fun Context.isPermissionGranted(code: Int) = ContextExtKt.isPermissionGranted(this, code)

@JvmName("isPermissionGrantedFor")
fun isPermissionGranted(context: Context, code: Int) = ContextExtKt.isPermissionGranted(context, code)

fun Context.getInstallerPackage(packageName: String): String? = ContextExtKt.getInstallerPackage(this, packageName)

fun Context.getInstallerStore() = ContextExtKt.getInstallerStore(this)

fun Context.isCurrentApp() = ContextExtKt.isCurrentApp(this)

fun Context.getColorCompat(colorRes: Int) = ContextExtKt.getColorCompat(this, colorRes)

fun isDarkMode(context: Context) = ContextExtKt.isDarkMode(context)

fun isAndroidS() = ContextExtKt.isAndroidS()

/**
 * The activity must be an AppCompatActivity and the title view an AppCompatTextView. Otherwise the
 * casts throw, and a null activity fails the same way.
 */
fun Activity?.initToolbarWithHomeUp(toolbar: Toolbar, toolbarTitle: TextView, title: String, toolbarDivider: Int) =
    ActivityExtKt.initToolbarWithHomeUp(this as AppCompatActivity, toolbar, toolbarTitle as AppCompatTextView, title, toolbarDivider)

@JvmName("initToolbarWithHomeUpOf")
fun initToolbarWithHomeUp(activity: Activity?, toolbar: Toolbar, toolbarTitle: TextView, title: String, resourceColorId: Int) =
    ActivityExtKt.initToolbarWithHomeUp(activity as AppCompatActivity, toolbar, toolbarTitle as AppCompatTextView, title, resourceColorId)

fun initToolbarNoHomeUp(activity: Activity?, toolbar: Toolbar, toolbarTitle: TextView, title: String, resourceColorId: Int) =
    ActivityExtKt.initToolbarNoHomeUp(activity as AppCompatActivity, toolbar, toolbarTitle as AppCompatTextView, title, resourceColorId)

/**
 * Forwards to the showTextDialog extension on AppCompatActivity, so the same cast rule applies.
 */
fun showTextDialog(activity: Activity?, title: String, result: String, positive: String, onPositiveClick: () -> Unit) =
    (activity as AppCompatActivity).showTextDialog(title, result, positive, onPositiveClick)
