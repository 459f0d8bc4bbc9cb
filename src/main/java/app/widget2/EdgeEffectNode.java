/*
 * Draws content with platform EdgeEffect overscroll around it. Each draw first resizes the shared
 * effect set when the area has changed. On a hardware-accelerated canvas with an active edge, it
 * then records the effects and the content into one cached RenderNode and draws that node back
 * onto the real canvas. The ScheduleTextComposables object carries the container size, pointer
 * position and redraw signal between draws, and it is asked to invalidate while any effect still
 * reports motion. drawEdge applies the rotation for each side, and getRenderNode$ui_release
 * creates the node lazily.
 */
package app.widget2;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

import app.coroutines.PointerInputDelegate;

import db.callbacks.DrawContextImpl;

import f3.Density;
import f3.LayoutDirection;

import i2.DelegatingModifierNode;
import i2.DrawableNode;
import i2.NodeDrawScope;

import q1.Sizes;

import r.Orientation;

import r1.AndroidCanvas;
import r1.AndroidCanvasUtils;
import r1.DrawCanvas;
import r1.DrawTransform;

import t1.CanvasDrawScope;
import t1.DrawContentScope;
import t1.DrawParams;

import t7.CourseImporter;

import u1.GraphicsLayer;

public final class EdgeEffectNode extends DelegatingModifierNode implements DrawableNode {
    /**
     * Null until getRenderNode$ui_release first creates it; reused for every later draw.
     */
    public RenderNode renderNode;
    /**
     * Supplies containerSize, pointerPosition, redrawSignal and invalidate. Its own edgeEffects
     * set is the one resized when the size changes.
     */
    public final ScheduleTextComposables stretchEffectNode;
    /**
     * The effect set that draw finishes, draws and pulls.
     */
    public final ParsedSession edgeEffects;

    public EdgeEffectNode(PointerInputDelegate hoverManager, ScheduleTextComposables stretchEffectNode, ParsedSession edgeEffects) {
        this.stretchEffectNode = stretchEffectNode;
        this.edgeEffects = edgeEffects;
        // hoverManager is attached as a delegate node of this one.
        delegate(hoverManager);
    }

    /**
     * Returns what EdgeEffect.draw returns, which is true while the effect wants more frames. A
     * rotation of 0 draws directly and skips the save and restore.
     */
    public static boolean drawEdge(float rotationInDegrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (rotationInDegrees == 0.0F) {
            return edgeEffect.draw(canvas);
        }
        // Restoring to the saved count keeps the rotation from affecting later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.rotate(rotationInDegrees);
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return drawn;
    }

    @Override
    public final void draw(DrawContentScope drawScope) {
        NodeDrawScope nodeScope = (NodeDrawScope) drawScope;
        CanvasDrawScope canvasScope = nodeScope.canvasScope;
        // size packs the width's float bits in the high 32 bits and the height's in the low 32.
        long size = canvasScope.getSize();
        ScheduleTextComposables overscroll = this.stretchEffectNode;
        // Both checks use the containerSize from before this draw. It is then overwritten, so the
        // next draw compares against this one.
        boolean initialSize = Sizes.equal(overscroll.containerSize, 0L);
        boolean sameSize = Sizes.equal(size, overscroll.containerSize);
        overscroll.containerSize = size;
        if (!sameSize) {
            ParsedSession sizedEffects = overscroll.edgeEffects;
            // The height is masked to 32 bits so that a negative int cannot spill sign bits into
            // the width half of intSize.
            int width = CourseImporter.roundToInt(Float.intBitsToFloat((int) (size >> 32)));
            // width in the high 32 bits, height in the low 32 bits
            long intSize = CourseImporter.roundToInt(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0xffffffffL | (long) width << 32;
            sizedEffects.size = intSize;
            EdgeEffect top = sizedEffects.topEffect;
            if (top != null) {
                // Top and bottom effects get (width, height).
                top.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect bottom = sizedEffects.bottomEffect;
            if (bottom != null) {
                bottom.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect left = sizedEffects.leftEffect;
            if (left != null) {
                // Left and right effects get (height, width) because drawEdge rotates them by 90
                // or 270 degrees. A 1080 by 1920 area gives them 1920 by 1080.
                left.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect right = sizedEffects.rightEffect;
            if (right != null) {
                right.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect topNegation = sizedEffects.topEffectNegation;
            if (topNegation != null) {
                topNegation.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect bottomNegation = sizedEffects.bottomEffectNegation;
            if (bottomNegation != null) {
                bottomNegation.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect leftNegation = sizedEffects.leftEffectNegation;
            if (leftNegation != null) {
                leftNegation.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect rightNegation = sizedEffects.rightEffectNegation;
            if (rightNegation != null) {
                rightNegation.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
        }
        // the first measurement is not a resize
        if (!initialSize && !sameSize) {
            overscroll.releaseIfNeeded();
        }
        // The platform canvas under the Compose canvas is needed for the hardware check and for
        // drawRenderNode.
        Canvas canvas = AndroidCanvasUtils.nativeCanvas(canvasScope.drawContext.getCanvas());
        // read so that this draw is redone when the signal changes
        overscroll.redrawSignal.getValue();
        // An area of zero size gets only its content drawn, with no effect work.
        if (Sizes.isEmpty(canvasScope.getSize())) {
            nodeScope.drawContent();
            return;
        }
        boolean hardwareAccelerated = canvas.isHardwareAccelerated();
        ParsedSession effects = this.edgeEffects;
        // drawRenderNode works only on a hardware-accelerated canvas. In software drawing, every
        // existing effect is therefore finished and the content is drawn plainly.
        if (!hardwareAccelerated) {
            EdgeEffect top = effects.topEffect;
            if (top != null) {
                top.finish();
            }
            EdgeEffect bottom = effects.bottomEffect;
            if (bottom != null) {
                bottom.finish();
            }
            EdgeEffect left = effects.leftEffect;
            if (left != null) {
                left.finish();
            }
            EdgeEffect right = effects.rightEffect;
            if (right != null) {
                right.finish();
            }
            EdgeEffect topNegation = effects.topEffectNegation;
            if (topNegation != null) {
                topNegation.finish();
            }
            EdgeEffect bottomNegation = effects.bottomEffectNegation;
            if (bottomNegation != null) {
                bottomNegation.finish();
            }
            EdgeEffect leftNegation = effects.leftEffectNegation;
            if (leftNegation != null) {
                leftNegation.finish();
            }
            EdgeEffect rightNegation = effects.rightEffectNegation;
            if (rightNegation != null) {
                rightNegation.finish();
            }
            nodeScope.drawContent();
            return;
        }
        // This many pixels are added on both sides of any axis with no active edge, and the
        // content is shifted by the same amount.
        float padding = nodeScope.toPx(OverscrollMetrics.edgePadding);
        boolean hasVerticalEdges;
        // hasVerticalEdges is true when any check on top, bottom or their negation effects passes;
        // hasHorizontalEdges does the same for left and right.
        if (!ParsedSession.isStretched(effects.topEffect) && !ParsedSession.isAnimating(effects.topEffectNegation)
                && !ParsedSession.isStretched(effects.bottomEffect) && !ParsedSession.isAnimating(effects.bottomEffectNegation)) {
            hasVerticalEdges = false;
        } else {
            hasVerticalEdges = true;
        }
        boolean hasHorizontalEdges;
        if (!ParsedSession.isStretched(effects.leftEffect) && !ParsedSession.isAnimating(effects.leftEffectNegation)
                && !ParsedSession.isStretched(effects.rightEffect) && !ParsedSession.isAnimating(effects.rightEffectNegation)) {
            hasHorizontalEdges = false;
        } else {
            hasHorizontalEdges = true;
        }
        // With both axes active, the node matches the canvas. With one axis active, the other
        // grows by twice roundToInt(padding): a 300 px wide canvas with a rounded padding of 10
        // gives a 320 px node. With no active axis, the content is drawn directly and nothing is
        // recorded.
        if (hasVerticalEdges && hasHorizontalEdges) {
            this.getRenderNode$ui_release().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (hasVerticalEdges) {
            RenderNode node = this.getRenderNode$ui_release();
            int width = canvas.getWidth();
            node.setPosition(0, 0, CourseImporter.roundToInt(padding) * 2 + width, canvas.getHeight());
        } else {
            if (!hasHorizontalEdges) {
                nodeScope.drawContent();
                return;
            }
            RenderNode node = this.getRenderNode$ui_release();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            node.setPosition(0, 0, width, CourseImporter.roundToInt(padding) * 2 + height);
        }

        // Everything up to endRecording goes into the render node. Effects are recorded before the
        // content, side by side in the order left, top, right, bottom.
        RecordingCanvas recordingCanvas = this.getRenderNode$ui_release().beginRecording();
        // Each side draws its negation effect first, rotated opposite to the main effect (here 90
        // against 270), and finishes it straight away. The main effect then draws and, while
        // animating, pulls its negation by the main effect's distance.
        if (ParsedSession.isAnimating(effects.leftEffectNegation)) {
            EdgeEffect leftNegation = effects.leftEffectNegation;
            if (leftNegation == null) {
                leftNegation = effects.createEdgeEffect(Orientation.Horizontal);
                effects.leftEffectNegation = leftNegation;
            }
            drawEdge(90.0F, leftNegation, recordingCanvas);
            leftNegation.finish();
        }
        boolean needsInvalidation;
        if (ParsedSession.isStretched(effects.leftEffect)) {
            EdgeEffect left = effects.getOrCreateLeftEffect();
            // The left result starts needsInvalidation and the other three sides OR theirs into
            // it, so a single effect that still wants frames is enough to request another draw.
            needsInvalidation = drawEdge(270.0F, left, recordingCanvas);
            if (ParsedSession.isAnimating(effects.leftEffect)) {
                // The pointer's y sits in the low 32 bits. Left pulls with 1 - y while right pulls
                // with y unchanged, so y = 0.25 gives 0.75 here.
                float pointerY = Float.intBitsToFloat((int) (overscroll.pointerPosition() & 0xffffffffL));
                EdgeEffect leftNegation = effects.leftEffectNegation;
                if (leftNegation == null) {
                    leftNegation = effects.createEdgeEffect(Orientation.Horizontal);
                    effects.leftEffectNegation = leftNegation;
                }
                // getDistance and onPullDistance are missing on older platform versions
                float distance = 0.0F;
                try {
                    // If getDistance throws, distance stays 0 and the negation is pulled by zero.
                    distance = left.getDistance();
                } catch (Throwable e) {}
                float displacement = 1 - pointerY;
                try {
                    leftNegation.onPullDistance(distance, displacement);
                } catch (Throwable e) {
                    leftNegation.onPull(distance, displacement);
                }
            }
        } else {
            needsInvalidation = false;
        }
        if (ParsedSession.isAnimating(effects.topEffectNegation)) {
            EdgeEffect topNegation = effects.topEffectNegation;
            if (topNegation == null) {
                topNegation = effects.createEdgeEffect(Orientation.Vertical);
                effects.topEffectNegation = topNegation;
            }
            drawEdge(180.0F, topNegation, recordingCanvas);
            topNegation.finish();
        }
        if (ParsedSession.isStretched(effects.topEffect)) {
            EdgeEffect top = effects.getOrCreateTopEffect();
            if (!drawEdge(0.0F, top, recordingCanvas) && !needsInvalidation) {
                needsInvalidation = false;
            } else {
                needsInvalidation = true;
            }
            if (ParsedSession.isAnimating(effects.topEffect)) {
                // The pointer's x comes from the high 32 bits. Top uses x directly while bottom
                // uses 1 - x.
                float pointerX = Float.intBitsToFloat((int) (overscroll.pointerPosition() >> 32));
                EdgeEffect topNegation = effects.topEffectNegation;
                if (topNegation == null) {
                    topNegation = effects.createEdgeEffect(Orientation.Vertical);
                    effects.topEffectNegation = topNegation;
                }
                float distance = 0.0F;
                try {
                    distance = top.getDistance();
                } catch (Throwable e) {}
                try {
                    topNegation.onPullDistance(distance, pointerX);
                } catch (Throwable e) {
                    topNegation.onPull(distance, pointerX);
                }
            }
        }
        if (ParsedSession.isAnimating(effects.rightEffectNegation)) {
            EdgeEffect rightNegation = effects.rightEffectNegation;
            if (rightNegation == null) {
                rightNegation = effects.createEdgeEffect(Orientation.Horizontal);
                effects.rightEffectNegation = rightNegation;
            }
            drawEdge(270.0F, rightNegation, recordingCanvas);
            rightNegation.finish();
        }
        if (ParsedSession.isStretched(effects.rightEffect)) {
            EdgeEffect right = effects.getOrCreateRightEffect();
            if (!drawEdge(90.0F, right, recordingCanvas) && !needsInvalidation) {
                needsInvalidation = false;
            } else {
                needsInvalidation = true;
            }
            if (ParsedSession.isAnimating(effects.rightEffect)) {
                float pointerY = Float.intBitsToFloat((int) (overscroll.pointerPosition() & 0xffffffffL));
                EdgeEffect rightNegation = effects.rightEffectNegation;
                if (rightNegation == null) {
                    rightNegation = effects.createEdgeEffect(Orientation.Horizontal);
                    effects.rightEffectNegation = rightNegation;
                }
                float distance = 0.0F;
                try {
                    distance = right.getDistance();
                } catch (Throwable e) {}
                try {
                    rightNegation.onPullDistance(distance, pointerY);
                } catch (Throwable e) {
                    rightNegation.onPull(distance, pointerY);
                }
            }
        }
        if (ParsedSession.isAnimating(effects.bottomEffectNegation)) {
            EdgeEffect bottomNegation = effects.bottomEffectNegation;
            if (bottomNegation == null) {
                bottomNegation = effects.createEdgeEffect(Orientation.Vertical);
                effects.bottomEffectNegation = bottomNegation;
            }
            drawEdge(0.0F, bottomNegation, recordingCanvas);
            bottomNegation.finish();
        }
        if (ParsedSession.isStretched(effects.bottomEffect)) {
            EdgeEffect bottom = effects.getOrCreateBottomEffect();
            needsInvalidation = drawEdge(180.0F, bottom, recordingCanvas) || needsInvalidation;
            if (ParsedSession.isAnimating(effects.bottomEffect)) {
                float pointerX = Float.intBitsToFloat((int) (overscroll.pointerPosition() >> 32));
                EdgeEffect bottomNegation = effects.bottomEffectNegation;
                if (bottomNegation == null) {
                    bottomNegation = effects.createEdgeEffect(Orientation.Vertical);
                    effects.bottomEffectNegation = bottomNegation;
                }
                float distance = 0.0F;
                try {
                    distance = bottom.getDistance();
                } catch (Throwable e) {}
                float displacement = 1 - pointerX;
                try {
                    bottomNegation.onPullDistance(distance, displacement);
                } catch (Throwable e) {
                    bottomNegation.onPull(distance, displacement);
                }
            }
        }
        // The redraw is requested only after all four sides are recorded, so one call covers every
        // effect.
        if (needsInvalidation) {
            overscroll.invalidate();
        }

        float translateX;
        // The content is shifted by padding only on an axis with no active edge. This keeps it
        // centred in the enlarged node; on active axes the shift is 0.
        if (hasHorizontalEdges) {
            translateX = 0.0F;
        } else {
            translateX = padding;
        }
        float translateY = padding;
        if (hasVerticalEdges) {
            translateY = 0.0F;
        }
        // The draw context is pointed at a Compose canvas that wraps the recording canvas, so
        // drawContent draws into the render node. The previous density, direction, canvas, size
        // and layer are saved first so they can be put back.
        LayoutDirection layoutDirection = nodeScope.getLayoutDirection();
        AndroidCanvas composeCanvas = new AndroidCanvas();
        composeCanvas.internalCanvas = recordingCanvas;
        long recordingSize = canvasScope.getSize();
        DrawContextImpl drawContext = canvasScope.drawContext;
        DrawParams previousParams = ((CanvasDrawScope) drawContext.drawScope).drawParams;
        Density previousDensity = previousParams.density;
        LayoutDirection previousDirection = previousParams.layoutDirection;
        DrawCanvas previousCanvas = drawContext.getCanvas();
        long previousSize = canvasScope.drawContext.getSize();
        DrawContextImpl context = canvasScope.drawContext;
        GraphicsLayer previousLayer = (GraphicsLayer) context.graphicsLayer;
        context.setDensity(drawScope);
        context.setLayoutDirection(layoutDirection);
        context.setCanvas(composeCanvas);
        context.setSize(recordingSize);
        // The graphics layer is cleared for the recording and restored in the finally block.
        context.graphicsLayer = null;
        composeCanvas.save();
        float restoreX;
        float restoreY;
        try {
            ((DrawTransform) ((NodeDrawScope) drawScope).canvasScope.drawContext.transform).translate(translateX, translateY);
            try {
                // If drawing the content throws, the translation is undone before rethrowing, and
                // the finally block still restores the canvas and context.
                nodeScope.drawContent();
            } catch (Throwable e) {
                ((DrawTransform) ((NodeDrawScope) drawScope).canvasScope.drawContext.transform).translate(-translateX, -translateY);
                throw e;
            }
            DrawTransform transform = (DrawTransform) ((NodeDrawScope) drawScope).canvasScope.drawContext.transform;
            restoreX = -translateX;
            restoreY = -translateY;
            transform.translate(restoreX, restoreY);
        } finally {
            // Every saved draw-context value is restored whether drawing succeeded or not, so the
            // outer scope keeps drawing on the real canvas.
            composeCanvas.restore();
            DrawContextImpl restoredContext = canvasScope.drawContext;
            restoredContext.setDensity(previousDensity);
            restoredContext.setLayoutDirection(previousDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setSize(previousSize);
            restoredContext.graphicsLayer = previousLayer;
        }
        this.getRenderNode$ui_release().endRecording();
        int save = canvas.save();
        // The node is drawn with the opposite offset, which cancels the recording shift. With
        // padding 10 on x only, content recorded at x 10 lands at x 0, where it would be without
        // overscroll.
        canvas.translate(restoreX, restoreY);
        canvas.drawRenderNode(this.getRenderNode$ui_release());
        canvas.restoreToCount(save);
    }

    /**
     * Creates the node once and caches it in renderNode; the string is only the node's debug name.
     */
    public final RenderNode getRenderNode$ui_release() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = node;
        }

        return node;
    }
}
