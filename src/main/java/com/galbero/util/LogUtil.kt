/*
 * A logging facade over Timber whose companion object is itself a Timber.Tree, so Java can call
 * LogUtil.d(...) statically. Overloads that take a tag pass it to Timber.tag and then call the
 * matching level method. Tagless overrides work out the tag from the call stack: findTag skips
 * every frame whose class is in fqcnIgnore and shortens the first remaining class name in
 * createStackElementTag. Each message first goes through formatMessage, and the actual output is
 * done by whatever trees are planted in Timber, for example ReleaseTree.
 */
package com.galbero.util

import android.os.Build
import android.util.Log
import java.util.regex.Pattern
import timber.log.Timber

class LogUtil private constructor() {

    /**
     * Tree that takes the tag from the calling class and escapes `%` in messages
     * before handing them on to the planted trees.
     */
    companion object TimberWrapper : Timber.Tree() {

        /**
         * createStackElementTag cuts tags longer than this only when the device runs below API 26
         * (O).
         */
        private const val MAX_TAG_LENGTH = 50

        private const val MAX_LOG_LENGTH = 4000

        /**
         * Timber.tag sets a one-time tag for the current thread, and the level call right after it
         * uses that tag.
         */
        @JvmStatic
        fun v(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).v(formatMessage(message), args)
        }

        @JvmStatic
        fun v(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).v(t, formatMessage(message), args)
        }

        @JvmStatic
        fun v(tag: String, t: Throwable?) {
            Timber.tag(tag).v(t)
        }

        @JvmStatic
        fun d(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).d(formatMessage(message), args)
        }

        @JvmStatic
        fun d(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).d(t, formatMessage(message), args)
        }

        @JvmStatic
        fun d(tag: String, t: Throwable?) {
            Timber.tag(tag).d(t)
        }

        @JvmStatic
        fun i(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).i(formatMessage(message), args)
        }

        @JvmStatic
        fun i(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).i(t, formatMessage(message), args)
        }

        @JvmStatic
        fun i(tag: String, t: Throwable?) {
            Timber.tag(tag).i(t)
        }

        @JvmStatic
        fun w(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).w(formatMessage(message), args)
        }

        @JvmStatic
        fun w(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).w(t, formatMessage(message), args)
        }

        @JvmStatic
        fun w(tag: String, t: Throwable?) {
            Timber.tag(tag).w(t)
        }

        @JvmStatic
        fun e(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).e(formatMessage(message), args)
        }

        @JvmStatic
        fun e(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).e(t, formatMessage(message), args)
        }

        @JvmStatic
        fun e(tag: String, t: Throwable?) {
            Timber.tag(tag).e(t)
        }

        @JvmStatic
        fun wtf(tag: String, message: String?, vararg args: Any?) {
            Timber.tag(tag).wtf(formatMessage(message), args)
        }

        @JvmStatic
        fun wtf(tag: String, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).wtf(t, formatMessage(message), args)
        }

        @JvmStatic
        fun wtf(tag: String, t: Throwable?) {
            Timber.tag(tag).wtf(t)
        }

        @JvmStatic
        fun log(tag: String, priority: Int, message: String?, vararg args: Any?) {
            Timber.tag(tag).log(priority, formatMessage(message), args)
        }

        /**
         * The tree's other level methods are overridden to forward to Timber, so this sink is only
         * reached when Timber dispatches into the wrapper as a planted tree, which the plant
         * overloads below refuse.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        @JvmStatic
        fun log(tag: String, priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(tag).log(priority, t, formatMessage(message), args)
        }

        @JvmStatic
        fun log(tag: String, priority: Int, t: Throwable?) {
            Timber.tag(tag).log(priority, t)
        }

        /**
         * The tagless overrides call findTag on every invocation, so each of these calls walks the
         * whole stack once.
         */
        @JvmStatic
        override fun v(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).v(formatMessage(message), args)
        }

        @JvmStatic
        override fun v(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).v(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun v(t: Throwable?) {
            Timber.tag(findTag()).v(t)
        }

        @JvmStatic
        override fun d(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).d(formatMessage(message), args)
        }

        @JvmStatic
        override fun d(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).d(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun d(t: Throwable?) {
            Timber.tag(findTag()).d(t)
        }

        @JvmStatic
        override fun i(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).i(formatMessage(message), args)
        }

        @JvmStatic
        override fun i(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).i(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun i(t: Throwable?) {
            Timber.tag(findTag()).i(t)
        }

        @JvmStatic
        override fun w(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).w(formatMessage(message), args)
        }

        @JvmStatic
        override fun w(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).w(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun w(t: Throwable?) {
            Timber.tag(findTag()).w(t)
        }

        @JvmStatic
        override fun e(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).e(formatMessage(message), args)
        }

        @JvmStatic
        override fun e(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).e(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun e(t: Throwable?) {
            Timber.tag(findTag()).e(t)
        }

        @JvmStatic
        override fun wtf(message: String?, vararg args: Any?) {
            Timber.tag(findTag()).wtf(formatMessage(message), args)
        }

        @JvmStatic
        override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).wtf(t, formatMessage(message), args)
        }

        @JvmStatic
        override fun wtf(t: Throwable?) {
            Timber.tag(findTag()).wtf(t)
        }

        @JvmStatic
        override fun log(priority: Int, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).log(priority, formatMessage(message), args)
        }

        @JvmStatic
        override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            Timber.tag(findTag()).log(priority, t, formatMessage(message), args)
        }

        @JvmStatic
        override fun log(priority: Int, t: Throwable?) {
            Timber.tag(findTag()).log(priority, t)
        }


        /**
         * Returns the companion object itself, typed as Timber.Tree, for callers that need a tree
         * reference.
         */
        @JvmStatic
        fun asTree(): Timber.Tree {
            return this as Timber.Tree
        }

        /**
         * A new Throwable's stack starts at this method, so the wrapper's own frames come first
         * and are skipped. For example, a call LogUtil.d("x") from MainActivity.onCreate skips the
         * LogUtil and TimberWrapper frames and yields "MainActivity". If every frame is in the
         * ignore list, first throws NoSuchElementException.
         */
        fun findTag(): String {
            return Throwable().stackTrace
                .first { it.className !in fqcnIgnore }
                .run { createStackElementTag(this) }
        }

        @JvmStatic
        fun plant(tree: Timber.Tree) {
            // Planting the wrapper would send Timber's dispatch into the wrapper's log sink, which
            // throws, so this is rejected with IllegalArgumentException before anything is
            // planted.
            require(tree !== this) { "Cannot plant the wrapper into itself." }
            Timber.plant(tree)
        }

        @JvmStatic
        fun plant(vararg trees: Timber.Tree) {
            // Each tree is checked before any is planted, so a rejected call plants none of them.
            // An empty array passes the check.
            require(trees.none { it === this }) { "Cannot plant the wrapper into itself." }
            Timber.plant(*trees)
        }

        @JvmStatic
        fun addIgnoreClass(clazz: Class<*>) {
            // Only frames whose class name matches exactly are skipped, so anonymous or nested
            // classes of clazz (for example "Foo$1") are still used as tags unless they are added
            // separately.
            fqcnIgnore.add(clazz.name)
        }

        /**
         * Extract the tag which should be used for the message from the `element`. By default
         * this will use the class name without any anonymous class suffixes (e.g., `Foo$1`
         * becomes `Foo`).
         */
        private fun createStackElementTag(element: StackTraceElement): String {
            // For example, "com.galbero.ui.MainActivity$1$2" becomes "MainActivity$1$2" here, and
            // the pattern below then reduces it to "MainActivity". Named nested classes such as
            // "Outer$Inner" keep their suffix.
            var tag = element.className
            // Drops the package, so "com.galbero.ui.Foo$1" becomes "Foo$1".
            tag = tag.substringAfterLast('.')
            val m = ANONYMOUS_CLASS.matcher(tag)
            if (m.find()) {
                tag = m.replaceAll("")
            }
            // On API 26 and later the full tag is kept. On older versions, for example, a
            // 60-character tag keeps its first 50 characters.
            if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return tag.substring(0, MAX_TAG_LENGTH)
            }
            return tag
        }

        /**
         * Every '%' is doubled, so when Timber formats the result the original text comes back,
         * for example "50% done" becomes "50%% done". Null and messages without '%' are returned
         * as they are.
         */
        private fun formatMessage(message: String?): String? {
            return if (message != null && message.contains("%")) message.replace("%", "%%") else message
        }

        /**
         * Matches one or more "$digits" groups only at the end, so "Foo$1$2" becomes "Foo", while
         * "Outer$1$Inner" is unchanged.
         */
        private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

        private val fqcnIgnore = mutableListOf<String>(
            Timber::class.java.name,
            Timber.Forest::class.java.name,
            Timber.Tree::class.java.name,
            Timber.DebugTree::class.java.name,
            LogUtil::class.java.name,
            TimberWrapper::class.java.name
        )
    }

    /**
     * Debug tree that only passes warnings and errors on.
     */
    class ReleaseTree : Timber.DebugTree() {
        /**
         * Verbose, debug and info messages are dropped, and so is wtf, which Timber logs at ASSERT
         * priority.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.WARN || priority == Log.ERROR) super.log(priority, tag, message, t)
        }
    }

}
