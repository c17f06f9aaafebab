package com.lorsalix.apollo.core;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.UnicastProcessor;

/**
 * Event bus by tag. Apollo.init(generator, mainScheduler, context) once at start; then
 * Apollo.bind(object) subscribes the object's @Receive methods (through the generator) and
 * Apollo.emit(tag[, data[, sticky]]) reaches them. A sticky event is kept (the last one per tag)
 * and also reaches objects bound later.
 */
public final class Apollo {

    /**
     * Turns an event into bytes for a broadcast.
     */
    public interface Serializer {
        byte[] serialize(Event event);
    }

    private static ApolloBinderGenerator sBinderGenerator;
    private static SchedulerProvider sSchedulerProvider;
    private static Object sContext;
    private static final Serializer sSerializer = new Serializer() {
        @Override
        public byte[] serialize(Event event) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(event);
                out.close();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalArgumentException("event is not serializable: " + event.getTag(), e);
            }
        }
    };

    private static final FlowableProcessor<Event> sProcessor = PublishProcessor.<Event>create().toSerialized();
    private static final Map<String, Event> sStickyEvents = new ConcurrentHashMap<>();

    private Apollo() {
    }

    public static void init(ApolloBinderGenerator binderGenerator, Scheduler mainScheduler, Object context) {
        sBinderGenerator = binderGenerator;
        sSchedulerProvider = new SchedulerProvider(mainScheduler);
        sContext = context;
    }

    public static Object getContext() {
        return sContext;
    }

    public static Serializer getSerializer() {
        return sSerializer;
    }

    public static SchedulerProvider getSchedulerProvider() {
        return sSchedulerProvider;
    }

    public static ApolloBinder bind(Object object) {
        if (sBinderGenerator == null) {
            throw new IllegalStateException("Apollo.init() must be called before Apollo.bind()");
        }
        return sBinderGenerator.generate(object);
    }

    public static void emit(String tag) {
        emit(tag, null, false);
    }

    public static void emit(String tag, Object data) {
        emit(tag, data, false);
    }

    public static void emit(String tag, Object data, boolean sticky) {
        Event event = new Event(tag, data, sticky);
        if (sticky) {
            sStickyEvents.put(tag, event);
        }
        sProcessor.onNext(event);
    }

    /**
     * The payloads emitted under any of tags (the event itself where it has none), beginning
     * with the sticky ones kept for those tags. It listens from this call on, so what is emitted
     * before the (asynchronous) subscription still arrives; cancelling it stops listening.
     */
    public static Flowable<Object> toFlowable(String[] tags) {
        final List<String> tagList = Arrays.asList(tags);
        final Disposable[] upstream = new Disposable[1];
        final UnicastProcessor<Event> buffer = UnicastProcessor.create(16, new Runnable() {
            @Override
            public void run() {
                upstream[0].dispose();
            }
        });
        for (String tag : tagList) {
            Event event = sStickyEvents.get(tag);
            if (event != null) {
                buffer.onNext(event);
            }
        }
        upstream[0] = sProcessor.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return tagList.contains(event.getTag());
            }
        }).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                buffer.onNext(event);
            }
        });
        return buffer.map(new Function<Event, Object>() {
            @Override
            public Object apply(Event event) {
                return event.getData() != null ? event.getData() : event;
            }
        });
    }
}
