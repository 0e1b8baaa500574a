/*
 * Holds one object and uses it differently for each interface. As a continuation it passes a
 * Callable, with the finished task, to CrashlyticsWorker.OooO0o. As an insets listener it hands
 * the insets to a SearchView. As a transfer function it reads GammaCurveParams, applying a linear
 * segment below the threshold and a power curve at or above it, the forward form of the curve
 * inverted in OooO0o0_2.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchView;

import java.util.concurrent.Callable;

import insets.ViewInsetsListener;
import insets.ViewInsetsHolder;

import app.math.GammaCurveParams;
import app.math.DoubleTransferFunction;

public final class OooO0o_2 implements Continuation, ViewInsetsListener, DoubleTransferFunction {
    public final Object OooO;

    public OooO0o_2(Object obj) {
        this.OooO = obj;
    }

    @Override // app.math.DoubleTransferFunction
    public double transfer(double d) {
        GammaCurveParams gammaCurveParams = (GammaCurveParams) this.OooO;
        // For example, with gamma 2, gain 1, offset 0, threshold 0.25 and linearSlope 0.5, an
        // input of 0.5 gives (0.5)² = 0.25 and 0.2 gives 0.2 × 0.5 = 0.1. Here the threshold is
        // compared against the input.
        return d >= gammaCurveParams.threshold ? Math.pow((gammaCurveParams.gain * d) + gammaCurveParams.offset, gammaCurveParams.gamma) : d * gammaCurveParams.linearSlope;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        return CrashlyticsWorker.OooO0o((Callable) this.OooO, task);
    }

    @Override // insets.ViewInsetsListener
    public ViewInsetsHolder onApplyWindowInsets(View view, ViewInsetsHolder viewInsetsHolder) {
        SearchView.OooO0o0((SearchView) this.OooO, viewInsetsHolder);
        // The same holder instance is returned after SearchView.OooO0o0 has received it.
        return viewInsetsHolder;
    }
}
