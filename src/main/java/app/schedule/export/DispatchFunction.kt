/*
 * A single function object whose integer kind selects one of many unrelated behaviours for an
 * untyped argument. These include formatting a course label, reading night mode, configuring JSON,
 * pulling regex groups, reading SQLite rows, building delete-around-cursor edits, listing
 * text-processing apps, notifying write observers and rewriting widget nodes. Each branch casts
 * the argument to the type it expects, so the wrong type for a kind fails with a
 * ClassCastException. Any kind past 27 falls to a BackgroundModifier test, which kind 27 calls as
 * kind 28.
 */
package app.schedule.export

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log

import androidx.datastore.preferences.protobuf.e1_2

import app.background.BackgroundModifier
import app.box.BoxEmittable
import app.box.ContentAlignment
import app.builders.CollectionBuilder
import app.db.Course
import app.editing.DeleteSurroundingCommand
import app.gestures.Orientation
import app.graphics.ArgbColor
import app.json.JsonSettings
import app.lazylist.LazyItemContainer
import app.normalize.ModifierLambdas
import app.normalize.ModifierPredicates
import app.normalize.ModifierSplit
import app.normalize.WrapperEmittable
import app.observers.GlobalObservers
import app.predicates.ElementPredicate
import app.schedule.HtmlTimetableParser
import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys
import app.sizing.SizeModifiers
import app.slider.SliderScope
import app.sqlite.Statement
import app.state.StateRegistry
import app.textinput.SelectionContext
import app.tree.ClickableModifier
import app.tree.EmptyModifier
import app.tree.WidgetModifier
import app.tree.WidgetNode
import app.ui.ScrollPosition
import app.ui.TextBreaks
import app.util.BuilderSupport
import app.widget.ComposeLambda
import app.widgetproto.LayoutConfig
import app.widgetproto.LayoutNode

class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The parser is not stored; this constructor only selects kind 3, the cell-cleaning branch.
     */
    constructor(parser : HtmlTimetableParser) : this(3)

    override fun invoke(param: Any?): Any? {
        return when(kind){
            0 -> {
                // Builds a multi-line label in this order: the name, then "@location" and the
                // teacher each on a new line when not blank, then the weeks. With no weeks, the
                // label ends after the teacher.
                val now = param as Course
                val content = StringBuilder()
                content.append(now.name)
                val weeks = now.weeks
                val teacher = now.teacher
                if(!now.location.isBlank()){
                    content.append("\n@")
                    content.append(now.location)
                }
                if(!teacher.isBlank()){
                    content.append("\n")
                    content.append(teacher)
                }
                if(weeks.isEmpty())return content.toString()
                content.append("\n")
                content.append(
                    if (weeks.isEmpty()) {
                        ""
                    } else {
                        // Sorting makes consecutive numbers adjacent, so weeks {6,1,2,3,4} give
                        // "1-4,6" and, with the suffix, "1-4,6周".
                        val weekList = weeks.toList().sorted()
                        val result = StringBuilder()
                        var currentStart = weekList[0]
                        var currentEnd = weekList[0]

                        // merge consecutive weeks into ranges such as "1-4,6"
                        for (i in 1..weekList.size) {
                            // The loop runs one step past the last index, so getOrNull returns
                            // null once and that flushes the final open range.
                            val next = weekList.getOrNull(i)

                            if (next != null && next == currentEnd + 1) {
                                currentEnd = next
                            } else {
                                // Commas go only between ranges, never before the first.
                                if (result.isNotEmpty()) result.append(",")
                                if (currentStart == currentEnd) {
                                    result.append(currentStart)
                                } else {
                                    result.append(currentStart).append("-").append(currentEnd)
                                }
                                // A null next means the list is exhausted, so no new range is
                                // started.
                                if (next != null) {
                                    currentStart = next
                                    currentEnd = next
                                }
                            }
                        }
                        result.toString() + "周"
                    }
                )
                content.toString()
            }

            1 ->{
                // True only when the night bits equal the night-yes value; an unspecified or
                // not-night mode yields false.
                val res = param as Resources
                ((res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            }
            2 -> {
                (param as SemanticsConfig).set(SemanticsKeys.Marker, Unit)
                Unit
            }
            3 -> {
                // Uses the first capture group, so the regex must define at least one group; kinds
                // 4 and 5 return that same group without cleaning.
                val match = param as MatchResult
                HtmlTimetableParser.cleanCell(match.groupValues[1])
            }
            4 ->  (param as MatchResult).groupValues[1]
            5 ->  (param as MatchResult).groupValues[1]
            6 -> {
                (param as Statement).step()
            }
            7 -> {
                // Reads column 0 of every remaining row, narrowing each long to Int, until step()
                // reports no more rows.
                val statement = param as Statement
                val result = CollectionBuilder()
                while (statement.step()) {
                    result.add(statement.getLong(0).toInt())
                }
                BuilderSupport.build(result)
            }

            8 -> {
                (param as JsonSettings)
                param.ignoreUnknownKeys = true
                param.prettyPrint = true
                param.encodeDefaults = false
                Unit
            }
            9 -> {
                // Kinds 9, 10 and 24 do nothing and return Unit.
                Unit
            }
            10 ->{
                Unit
            }
            11 -> {
                // selection packs offsets into a Long, and the low 32 bits are read as the cursor
                // position.
                val prepared = param as SelectionContext
                val text = prepared.annotatedText.text
                val end = (prepared.selection and 0xffffffffL).toInt()
                // start of the character before the cursor, emoji sequences counted as one
                val precedingIndex = if (end > 0) {
                    val emojiBreaker = TextBreaks.emojiBreaker()
                    // Without an emoji breaker, the code steps back one code point so a surrogate
                    // pair is removed whole. For example, cursor 5 after a pair at 3-4 gives index
                    // 3.
                    if (emojiBreaker == null) {
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        val emojiStart = emojiBreaker.emojiStart(text, end - 1)
                        // A negative result means no emoji ends at end - 1, so the code point step
                        // is used instead.
                        if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
                    }
                } else {
                    -1
                }
                if (precedingIndex != -1) {
                    // Deletes end - precedingIndex characters before the cursor and none after; in
                    // the example above that is DeleteSurroundingCommand(2, 0).
                    DeleteSurroundingCommand((prepared.selection and 0xffffffffL).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }
            12 -> {
                val prepared = param as SelectionContext
                val text = prepared.annotatedText.text
                // nextBreak returns -1 when no break follows the cursor, and then no command is
                // produced.
                val nextIndex = TextBreaks.nextBreak((prepared.selection and 0xffffffffL).toInt(), text)
                if (nextIndex != -1) {
                    DeleteSurroundingCommand(0, nextIndex - (prepared.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            13 -> {
                val prepared = param as SelectionContext
                // Kinds 13 to 16 share one pattern. A null boundary yields null. Otherwise the
                // distance to the previous word or line start becomes the before-length, and the
                // distance to the next word or line end becomes the after-length.
                val offset = prepared.previousWordOffset()
                if (offset != null) {
                    DeleteSurroundingCommand((prepared.selection and 0xffffffffL).toInt() - offset.toInt(), 0)
                } else {
                    null
                }
            }
            14 ->{
                val prepared = param as SelectionContext
                val offset = prepared.nextWordOffset()
                if (offset != null) {
                    DeleteSurroundingCommand(0, offset.toInt() - (prepared.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            15 -> {
                val prepared = param as SelectionContext
                val offset = prepared.lineStartOffset()
                if (offset != null) {
                    DeleteSurroundingCommand((prepared.selection and 0xffffffffL).toInt() - offset.toInt(), 0)
                } else {
                    null
                }
            }
            16 -> {
                val prepared = param as SelectionContext
                val offset = prepared.lineEndOffset()
                if (offset != null) {
                    DeleteSurroundingCommand(0, offset.toInt() - (prepared.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            17 -> {
                val m = param as List<*>
                // Index 0 must hold the Float offset and index 1 a Boolean that selects vertical
                // when true.
                ScrollPosition(if (m[1] as Boolean) Orientation.Vertical else Orientation.Horizontal, m[0] as Float)
            }
            18 -> {
                val context = param as Context
                val packageManager = context.packageManager
                // Finds activities that accept ACTION_PROCESS_TEXT for plain text, the actions
                // offered on selected text.
                val queryIntent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")

                val potentialApps = packageManager.queryIntentActivities(queryIntent, 0)
                // This app's own activities are always kept. Others must be exported, and if they
                // declare a permission the app must hold it; checkSelfPermission returns 0 for
                // granted.
                val finalmap = potentialApps.filter { info ->
                    if (context.packageName == info.activityInfo.packageName) {
                        true
                    } else {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            false
                        } else {
                            val permission = activityInfo.permission
                            if (permission != null && context.checkSelfPermission(permission) != 0) {
                                false
                            } else {
                                true
                            }
                        }
                    }
                }
                finalmap
            }
            19 -> {
                StateRegistry(param as Map<*, *>)
            }
            20 ->{
                // Identity: returns the argument unchanged.
                param
            }
            21 -> {
                ((param as SliderScope).position.value as Number).toFloat()
            }
            22 -> {
                val state = param as SliderScope

                // Two entries in fixed order: the default color first, then the current track
                // color.
                listOf(
                        ArgbColor.Default,
                        state.trackColor.value
                    )

            }
            23 -> {
                // Every registered write observer receives the argument. The lock keeps the list
                // stable during the walk, and the size is read once before the loop.
                synchronized(GlobalObservers.lock) {
                    val observers = GlobalObservers.writeObservers
                    val size = observers.size
                    for (index in 0 until size) {
                        observers[index](param)
                    }
                }
                Unit
            }
            24 -> {
                Unit
            }
            25 -> {
                // A constant predicate that is true for any argument.
                true
            }
            26 -> {
                val builder = param as LayoutConfig.Builder
                // Gives the builder an empty layout node as its root.
                builder.setRoot(LayoutNode.newBuilder().build())
                Unit
            }

            27 -> {
                // Returns the node to put in place of the argument. That is a new wrapping box
                // when the node carries a background, otherwise the node itself.
                val empty: WidgetModifier = EmptyModifier
                var node = param as WidgetNode
                val isContainer = node is LazyItemContainer

                if (isContainer) {
                    // move the container's children into a box that takes over its alignment and modifier
                    val con = node as LazyItemContainer
                    val out = con.children
                    val box = BoxEmittable()
                    box.children.addAll(out)
                    box.alignment = con.alignment
                    box.modifier = con.modifier
                    // Clearing and re-adding leaves the box as the container's only child, so the
                    // alignment moves to the box and the container's alignment is reset.
                    out.clear()
                    out.add(box)
                    con.alignment = ContentAlignment.Default
                }
                // Containers and wrappers are skipped; DispatchFunction(28) reaches the else
                // branch, so only nodes holding a BackgroundModifier are wrapped.
                if (!isContainer && node !is WrapperEmittable && node.modifier.any(DispatchFunction(28))) {
                    // wrap the node into a box carrying its background; the node keeps its clickable
                    val boxModifiers = ArrayList<WidgetModifier?>()
                    val modifiers = ArrayList<WidgetModifier?>()
                    val modifier = node.modifier

                    // The fold separates a clickable from the rest. With no clickable, the whole
                    // modifier stays as the remainder and the clickable is null.
                    val clickableSplit = if (modifier.any(ModifierPredicates.IsClickable)) modifier.foldIn(
                        Pair(null, empty),
                        ModifierLambdas.extractClickable
                    ) as Pair<*, *> else Pair(null, modifier)

                    val clickable = clickableSplit.first as ClickableModifier?
                    val withoutClickable = clickableSplit.second as WidgetModifier

                    if (clickable != null) {
                        if(clickable !is ClickableModifier) throw e1_2(0)
                        modifiers.add(clickable)
                    }

                    // The count comes from folding the remainder with ComposeLambda(10, 0)
                    // starting at 0. Above one, a warning is logged and processing continues.
                    val clickCount = withoutClickable.foldIn(0, ComposeLambda(10,0.toByte())) as Int

                    if (clickCount > 1) {
                        Log.w(
                            "GlanceAppWidget", "More than one clickable defined on the same" +
                                    " GlanceModifier, only the last one will be used."
                        )
                    }

                    // The background is split out the same way, and it goes to the box's list
                    // rather than the node's.
                    val backgroundSplit = if (withoutClickable.any(ModifierPredicates.IsBackground)) withoutClickable.foldIn(
                        Pair(null, empty),
                        ModifierLambdas.extractBackground
                    ) as Pair<*, *> else Pair(null, withoutClickable)

                    val backgroundModifier = backgroundSplit.first as BackgroundModifier?
                    val withoutBackground = backgroundSplit.second as WidgetModifier
                    boxModifiers.add(backgroundModifier)

                    // When ElementPredicate(1) matches, the fold divides the rest into outer and
                    // inner parts; otherwise all of it becomes the inner part.
                    val split = if (withoutBackground.any(ElementPredicate(1))) {
                        withoutBackground.foldIn(ModifierSplit(), ComposeLambda(11,0.toByte())) as ModifierSplit
                    } else {
                        ModifierSplit(inner = withoutBackground)
                    }

                    // The box ends up with background then outer part. The node ends up with
                    // clickable then the inner part passed through toInnerSize.
                    boxModifiers.add(split.outer)
                    modifiers.add(SizeModifiers.toInnerSize(split.inner))

                    val box = BoxEmittable()
                    val children = box.children
                    var boxModifier = empty
                    // Null entries are skipped, and chaining with then starts from the empty
                    // modifier.
                    for (item in boxModifiers) {
                        if (item != null) {
                            boxModifier = boxModifier.then(item)
                        }
                    }
                    box.modifier = boxModifier
                    var nodeModifier = empty
                    for (item in modifiers) {
                        if (item != null) {
                            nodeModifier = nodeModifier.then(item)
                        }
                    }
                    node.modifier = nodeModifier
                    children.add(node)
                    // The caller must put the returned box where the node was; the node is now the
                    // box's only child.
                    node = box
                }
                node
            }
            else ->{
                // Kind 28 and any other unlisted kind act as a predicate that is true only for a
                // BackgroundModifier.
                param is BackgroundModifier
            }
        }
    }
}
