/*
 * Around-advice closure for SourceCar1Fragment.startLocation. run unpacks the fragment and the
 * join point from state, in that order, and calls startLocation_aroundBody0, returning null
 * because that body is void.
 */
package com.torroria.ddgt.module.source.source_car;

public class SourceCar1Fragment$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public SourceCar1Fragment$AjcClosure1(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        // The state layout must match the args array built in SourceCar1Fragment.startLocation:
        // index 0 is the fragment and index 1 is the join point.
        java.lang.Object[] state = ((java.lang.Object[]) this.state);
        com.torroria.ddgt.module.source.source_car.SourceCar1Fragment.startLocation_aroundBody0((com.torroria.ddgt.module.source.source_car.SourceCar1Fragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }


}
