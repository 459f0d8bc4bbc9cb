/*
 * Stores the arguments for one of two composable calls and replays that call when invoked as a
 * Composer lambda. The first constructor stores sheet-state picker arguments and sets kind 0. The
 * second stores control-layout arguments and sets kind 1. invoke picks the call by kind and passes
 * the parent Composer along with refreshed changed flags.
 */
package app.draw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.controls.ControlOptions
import app.controls.ControlState
import app.controls.controlLayout
import app.dispatch.colorPicker
import app.input.InputSource

class ColorPickerDelegate : Function2<Composer, Int, Unit> {

	//CONTROLLERPICKER
	constructor(
		modifier: Modifier,
		controller: SheetState,
		drawBorder: Boolean,
		content: Function1<*, *>?,
		header: Function1<*, *>?,
		setup: Function1<*, *>,
		draw: Function2<*, *, *>,
		changed: Int
	) {
		this.modifier = modifier
		this.controller = controller
		this.drawBorder = drawBorder
		this.content = content
		this.header = header
		this.setup = setup
		this.draw = draw
		this.changed = changed
		this.kind = 0
	}

	constructor(
		state: ControlState,
		modifier: Modifier,
		drawBorder: Boolean,
		options: ControlOptions,
		source: InputSource,
		content: ComposableLambda,
		draw: ComposableLambda,
		changed: Int,
	) {
		this.controlState = state
		this.modifier = modifier
		this.drawBorder = drawBorder
		this.controlOptions = options
		this.inputSource = source
		this.paneContent = content
		this.paneDraw = draw
		this.changed = changed
		this.kind = 1
	}

	private val modifier: Modifier
	private val drawBorder: Boolean
	private val changed: Int

	/**
	 * Each constructor sets only its own lateinit fields, so reading a field set by the other
	 * constructor throws UninitializedPropertyAccessException; kind keeps invoke on the matching
	 * set.
	 */
	private lateinit var controller: SheetState
	private var content: Function1<*, *>? = null
	private var header: Function1<*, *>? = null
	private lateinit var setup: Function1<*, *>
	private lateinit var draw: Function2<*, *, *>

	private var kind: Int =  0
	private lateinit var controlState: ControlState
	private lateinit var controlOptions: ControlOptions
	private lateinit var inputSource: InputSource
	private lateinit var paneContent: ComposableLambda
	private lateinit var paneDraw: ComposableLambda

	override fun invoke(parentScope: Composer, cCompose: Int) {
		// Sets the lowest bit of the stored flags before updateChangedFlags; the incoming cCompose
		// value is not consulted.
		val _i = updateChangedFlags(
			changed or 1
		)
		// Kind 0 goes to colorPicker, and any other kind goes to controlLayout.
		when (kind) {
			0 -> {
				colorPicker(
					modifier, controller, drawBorder, content,
					header, setup, draw, parentScope, _i
				)
			}

			else -> {
				controlLayout(
					controlState, modifier, drawBorder, controlOptions,
					inputSource, paneContent, paneDraw, parentScope, _i
				)
			}
		}
		return Unit
	}
}
