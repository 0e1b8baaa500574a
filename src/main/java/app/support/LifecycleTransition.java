/*
 * Builds a TransitionAnimations from up to three optional animation sources held in final fields.
 * buildTransition starts the enter source, then the exit source. It then reads both fragments'
 * values, in an order set by the state holder's current phase, and starts the complete source
 * last. A source that is null, or that returns a null handle, leaves its slot in the result null.
 */
package app.support;

import animation.TransitionHolder;

public final class LifecycleTransition implements TransitionBuilder {
  public final TransitionHolder stateHolder;
  public final SpacerLayouts fragmentA;
  public final ScopeUpdateScope fragmentB;
  public final TransitionHolder.AnimationSource enterAction;
  public final TransitionHolder.AnimationSource exitAction;
  public final TransitionHolder.AnimationSource completeAction;

  /**
   * Parameter order differs from field order: the enter and exit sources come first and the
   * complete source last, so positional callers must follow this signature.
   */
  public LifecycleTransition(TransitionHolder.AnimationSource enterAction, TransitionHolder.AnimationSource exitAction,
      TransitionHolder stateHolder, SpacerLayouts fragmentA, ScopeUpdateScope fragmentB,
      TransitionHolder.AnimationSource completeAction) {
    this.enterAction = enterAction;
    this.exitAction = exitAction;
    this.stateHolder = stateHolder;
    this.fragmentA = fragmentA;
    this.fragmentB = fragmentB;
    this.completeAction = completeAction;
  }
  @Override
  public final TransitionAnimations buildTransition() {
    SpacerLayouts fragA = fragmentA;
    TransitionHolder.AnimationSource enter = enterAction;
    ScopeUpdateScope fragB = fragmentB;
    TransitionHolder.AnimationSource.Handle enterResult = null;
    TransitionHolder.AnimationSource.Handle exitResult;
    TransitionHolder.AnimationSource.Handle completeResult;

    if (enter != null) {
      if ((enterResult = enter.animate(new EnterSpec(fragA, fragB), new EnterTarget(0, fragA, fragB))) != null) {
      } else {
        enterResult = null;
      }
    } else {
      enterResult = null;
    }
    TransitionHolder.AnimationSource exit = exitAction;

    if (exit != null) {
      if ((exitResult = exit.animate(new ExitSpec(fragA, fragB), new ExitTarget(fragA, fragB))) != null) {
      } else {
        exitResult = null;
      }
    } else {
      exitResult = null;
    }
    // The order of the two value reads depends on whether the transition is still before entering.
    if (stateHolder.transitionState.getCurrent() == TransitionPhase.PreEnter) {
      // getClass() throws NullPointerException if getValue() returns null, so a missing value
      // stops the build before the complete source runs.
      fragA.getValue().getClass();
      fragB.getValue().getClass();
    } else {
      fragB.getValue().getClass();
      fragA.getValue().getClass();
    }

    TransitionHolder.AnimationSource completeSource = completeAction;

    if (completeSource != null) {
      // Unlike the enter target, the complete target gets null and 0 in its first and last slots.
      // It uses the shared CompleteSpecs.DEFAULT rather than a spec built from the fragments.
      CompleteTarget args = new CompleteTarget(null, fragA, fragB, 0);
      if ((completeResult = completeSource.animate(CompleteSpecs.DEFAULT, args)) != null) {
      } else {
        completeResult = null;
      }
    } else {
      completeResult = null;
    }

    return new TransitionAnimations(enterResult, exitResult, completeResult);
  }
}
