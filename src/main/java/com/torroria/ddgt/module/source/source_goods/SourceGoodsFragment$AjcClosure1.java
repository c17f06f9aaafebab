/*
 * Around-closure holding the fragment and its join point; when the permission aspect proceeds, run
 * unpacks that state and calls the startLocation body, returning null because the body is void.
 */
package com.torroria.ddgt.module.source.source_goods;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SourceGoodsFragment$AjcClosure1 extends AroundClosure {
  public SourceGoodsFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SourceGoodsFragment.startLocation_aroundBody0((SourceGoodsFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
