package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.torroria.ddgt.module.main.driver.MainDriverFragment1;
import com.torroria.ddgt.module.often_run_route.OftenRunRouteActivity;
import com.torroria.ddgt.module.oil_card.main.OilCardMainActivity;
import com.torroria.ddgt.module.order.shipper.OrderShipperDetailActivity;
import com.torroria.ddgt.module.pay.sour_to_pay.SureToPayFragment;
import com.torroria.ddgt.module.source.source_car.SourceCar1Fragment;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsActivity;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsFragment;
import com.torroria.ddgt.module.wallet.recharge_withdrawal.recharge.InputRechargeMoneyFActivity;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Routes events to bound objects by class. Each event tag is tied to one handler method on a given
 * class, and every match in generate() adds its own subscription.
 */
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

    /**
     * Created lazily by instance() and then reused for the life of the process.
     */
    private static ApolloBinderGenerator sInstance;

    /**
     * Synchronized so that concurrent first calls still create exactly one instance.
     */
    public static synchronized ApolloBinderGenerator instance() {
        if (sInstance == null) {
            sInstance = new ApolloBinderGeneratorImpl();
        }
        return sInstance;
    }

    @Override
    public void broadcastEvent(Event event) {
        // Broadcasting happens only when Apollo holds an Android Context; any other context object
        // makes this a no-op.
        if (Apollo.getContext() != null && Apollo.getContext() instanceof Context) {
            // Receivers must listen for the action "apollo" and read the payload from the "event"
            // extra, decoding it with the same serializer used here.
            Intent intent = new Intent("apollo");
            Context context = (Context) Apollo.getContext();
            intent.putExtra("event", Apollo.getSerializer().serialize(event));
            context.sendBroadcast(intent);
        }
    }

    /**
     * bindObject must not be null, since getClass() is called on it before any subscription is
     * made. The checks below are separate ifs, not else-ifs, so one object can collect several
     * subscriptions. For example, an OilCardMainActivity gets three: RECHARGE_SUCCESS,
     * wechat_pay_success and third_party_payment_payment_order_succeed. If no class matches, the
     * returned binder holds no subscriptions.
     */
    @Override
    public ApolloBinder generate(Object bindObject) {
        ApolloBinderImpl apolloBinder = new ApolloBinderImpl(bindObject);

                    // isAssignableFrom also matches subclasses, so a subclass of a listed class
                    // receives the same events and handler calls.
                    if (OftenRunRouteActivity.class.isAssignableFrom(bindObject.getClass())) {
                        // Work is subscribed on the IO scheduler and observed on MAIN, so each
                        // handler below runs on the main scheduler and can touch UI state.
                        apolloBinder.add(Apollo.toFlowable(new String[]{"OftenRunRouteActivity"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            // A handler is called only when the payload is a
                            // RegionPickerDialogFragment.RegionResult. Any other payload on this
                            // tag is dropped with no call.
                            @Override
                            public void onNext(Object event) {
                                // An exception thrown by the cast or the handler is caught here
                                // and goes no further. No other handler is told about it.
                                try {
                                    OftenRunRouteActivity apollo = (OftenRunRouteActivity) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            // Completion of the stream triggers no handler call.
                            @Override
                            public void onComplete() {
                            }

                            // Errors from the stream are dropped without a handler call. After an
                            // error, this subscription delivers nothing more.
                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // SureToPayFragment shares this tag with OilCardMainActivity. One event on it
                    // calls orderPaymentSuccess() here and bankCardPaySucceed() there.
                    if (SureToPayFragment.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            // The payload is never inspected, so any event on this tag calls the
                            // handler.
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SureToPayFragment apollo = (SureToPayFragment) bindObject;
                                     apollo.orderPaymentSuccess();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This is the first of three separate OilCardMainActivity subscriptions. Each
                    // one listens on a different tag and calls a different handler.
                    if (OilCardMainActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"RECHARGE_SUCCESS"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    OilCardMainActivity apollo = (OilCardMainActivity) bindObject;
                                     apollo.rechargeSuccess();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // EVENT_PAY_SUCCESS also reaches InputRechargeMoneyFActivity. Both classes
                    // call a method named paySuccessResult(), each on its own instance.
                    if (OrderShipperDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    OrderShipperDetailActivity apollo = (OrderShipperDetailActivity) bindObject;
                                     apollo.paySuccessResult();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This tag is shared with SourceCar1Fragment. Both classes route it to
                    // onEndCityPicked.
                    if (SourceGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_END_ADDRESS_FRAGMENT"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceGoodsFragment apollo = (SourceGoodsFragment) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onEndCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // MainDriverFragment1 listens on city_picked, while OftenRunRouteActivity
                    // listens on its own tag. Both route the result to onCityPicked.
                    if (MainDriverFragment1.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"city_picked"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    MainDriverFragment1 apollo = (MainDriverFragment1) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // SourceGoodsActivity gets two subscriptions. The START tag routes to
                    // onStartCityPicked and the END tag to onEndCityPicked, so the two must stay
                    // paired with those methods.
                    if (SourceGoodsActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_START_ADDRESS_ACTIVITY"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceGoodsActivity apollo = (SourceGoodsActivity) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onStartCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This is the second OilCardMainActivity subscription. It is independent of
                    // the RECHARGE_SUCCESS one, and both can fire for the same object.
                    if (OilCardMainActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"wechat_pay_success"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    OilCardMainActivity apollo = (OilCardMainActivity) bindObject;
                                     apollo.wechatPaySucceed();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    if (SourceGoodsActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_END_ADDRESS_ACTIVITY"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceGoodsActivity apollo = (SourceGoodsActivity) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onEndCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // SourceCar1Fragment reuses the SOURCEGOODS_*_FRAGMENT tags. A start or end
                    // pick published once is delivered to SourceGoodsFragment and
                    // SourceCar1Fragment alike.
                    if (SourceCar1Fragment.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_START_ADDRESS_FRAGMENT"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceCar1Fragment apollo = (SourceCar1Fragment) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onStartCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This is the second SourceCar1Fragment subscription. Its END tag routes to
                    // onEndCityPicked, while the START tag above routes to onStartCityPicked.
                    if (SourceCar1Fragment.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_END_ADDRESS_FRAGMENT"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceCar1Fragment apollo = (SourceCar1Fragment) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onEndCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This is the same tag SureToPayFragment listens on, so a single event on it
                    // drives both classes' handlers.
                    if (OilCardMainActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"third_party_payment_payment_order_succeed"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    OilCardMainActivity apollo = (OilCardMainActivity) bindObject;
                                     apollo.bankCardPaySucceed();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This START-tag subscription pairs with the END-tag one above for
                    // SourceGoodsFragment. The two routes point to different handler methods.
                    if (SourceGoodsFragment.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"SOURCEGOODS_START_ADDRESS_FRAGMENT"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    SourceGoodsFragment apollo = (SourceGoodsFragment) bindObject;
                if (event instanceof RegionPickerDialogFragment.RegionResult) {  apollo.onStartCityPicked((RegionPickerDialogFragment.RegionResult) event); }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

                    // This shares EVENT_PAY_SUCCESS with OrderShipperDetailActivity. Any object of
                    // either class that is bound at the time receives it.
                    if (InputRechargeMoneyFActivity.class.isAssignableFrom(bindObject.getClass())) {
                        apolloBinder.add(Apollo.toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
                                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                                .subscribeWith(new DisposableSubscriber<Object>() {
                            @Override
                            public void onNext(Object event) {
                                try {
                                    InputRechargeMoneyFActivity apollo = (InputRechargeMoneyFActivity) bindObject;
                                     apollo.paySuccessResult();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        }));
                    }

        // The binder holds every subscription added above, in the order the checks ran.
        return apolloBinder;
    }
}
