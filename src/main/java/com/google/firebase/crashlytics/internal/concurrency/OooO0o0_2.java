/*
 * Serves four callback roles with one stored object and an int tag, and each method casts the
 * object to the type it needs. As a task continuation it forwards the Callable and the finished
 * task to CrashlyticsWorker.OooO0oO. As a success continuation it passes a FetchResponse and the
 * resulting ConfigContainer to ConfigFetchHandler.OooO0O0. As a view predicate it defers to a drag
 * handle view. As a transfer function it uses the tag to choose between a color space's OETF and
 * an inverted gamma curve.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import android.graphics.ColorSpace;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Callable;

import views.ViewPredicate;

import app.math.GammaCurveParams;
import app.math.DoubleTransferFunction;

public final class OooO0o0_2 implements Continuation, SuccessContinuation, ViewPredicate, DoubleTransferFunction {
    /**
     * Only transfer reads this tag; the other roles ignore it.
     */
    public final int OooO;
    public final Object OooOO0;

    public OooO0o0_2(Object obj, int i) {
        this.OooO = i;
        this.OooOO0 = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        return CrashlyticsWorker.OooO0oO((Callable) this.OooOO0, task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // The stored object must be a FetchResponse and the task result a ConfigContainer, or a
        // ClassCastException fails the chained task.
        return ConfigFetchHandler.OooO0O0((ConfigFetchHandler.FetchResponse) this.OooOO0, (ConfigContainer) obj);
    }

    @Override // views.ViewPredicate
    public boolean test(View view) {
        int i = BottomSheetDragHandleView.OooOo0;
        // The tested view argument is not consulted; the answer comes from the stored handle view
        // alone.
        return ((BottomSheetDragHandleView) this.OooOO0).OooO0OO();
    }

    @Override // app.math.DoubleTransferFunction
    public double transfer(double d) {
        ColorSpace.Rgb rgb;
        // 3 applies the color space's own OETF; any other value inverts the gamma curve
        switch (this.OooO) {
            case 3:
                // Only RGB color spaces expose an OETF, so any other ColorSpace fails this cast.
                rgb = (ColorSpace.Rgb) ((ColorSpace) this.OooOO0);
                return rgb.getOetf().applyAsDouble(d);
            default:
                GammaCurveParams gammaCurveParams = (GammaCurveParams) this.OooOO0;
                double d2 = gammaCurveParams.threshold;
                double d3 = gammaCurveParams.linearSlope;
                // The cutoff is threshold times linearSlope, which mirrors the forward curve in
                // OooO0o_2. For example, with gamma 2, gain 1, offset 0, threshold 0.25 and
                // linearSlope 0.5, the cutoff is 0.125: an input of 0.25 gives (√0.25 − 0) / 1 =
                // 0.5, and 0.1 gives 0.1 / 0.5 = 0.2.
                return d >= d2 * d3 ? (Math.pow(d, 1.0d / gammaCurveParams.gamma) - gammaCurveParams.offset) / gammaCurveParams.gain : d / d3;
        }
    }
}
