/*
 * Tests of a restricted view built from a component's declared dependencies and a backing
 * container. The backing container answers direct requests for String and the event publisher from
 * a map, and answers only Integer provider requests, with a provider that returns 7. The tests
 * expect declared reads to pass through, and undeclared ones to throw IllegalArgumentException
 * whose message names the class. A component that declares events is expected to get a wrapper
 * instead of the raw publisher.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RestrictedComponentContainerTest {
    private final c.b.c.a.c_2 publisher = new c.b.c.a.c_2() {
    };
    /**
     * The fixed 7 is what the third test expects to see after the colon.
     */
    private final c.b.c.b.a_2<Integer> counter = () -> 7;

    /** The caller's container: it holds a String, an Integer provider and the event publisher. */
    private final c_2 container = new c_2() {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        {
            instances.put(String.class, "config");
            instances.put(c.b.c.a.c_2.class, publisher);
        }

        @Override
        public <T> T a(Class<T> type) {
            // Classes missing from the map give null, because Class.cast passes null through.
            return type.cast(instances.get(type));
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> c.b.c.b.a_2<T> b(Class<T> type) {
            // Any type but Integer gets no provider.
            return type == Integer.class ? (c.b.c.b.a_2<T>) counter : null;
        }
    };

    /** Wants a String directly and an Integer provider. */
    private static b_2<Object> component(Class<?>... events) {
        Set<f> dependencies = new HashSet<>(Arrays.asList(new f(String.class, true), new f(Integer.class, false)));
        // The events default to an empty set, so by default the component declares none.
        return new b_2<>(dependencies, new HashSet<>(Arrays.asList(events)));
    }

    @Test
    public void componentGetsOnlyWhatItDeclared() {
        t restricted = new t(component(), container);

        assertEquals("config", restricted.a(String.class));
        assertSame(counter, restricted.b(Integer.class));
        // Integer is declared only as a provider, so a direct request is expected to fail; the
        // message uses Class.toString, hence "class java.lang.Integer".
        assertEquals("Requesting class java.lang.Integer is not allowed.",
                assertThrows(IllegalArgumentException.class, () -> restricted.a(Integer.class)).getMessage());
        assertEquals("Requesting Provider<class java.lang.String> is not allowed.",
                assertThrows(IllegalArgumentException.class, () -> restricted.b(String.class)).getMessage());
        // The publisher is in the backing container, yet a component with no declared events is
        // expected to be refused it.
        assertThrows(IllegalArgumentException.class, () -> restricted.a(c.b.c.a.c_2.class));
    }

    @Test
    public void componentThatPublishesGetsThePublisher() {
        // Declaring Long as an event is what lets this request go through.
        c.b.c.a.c_2 given = new t(component(Long.class), container).a(c.b.c.a.c_2.class);

        assertTrue(given instanceof t.RestrictedPublisher);
        assertNotSame(publisher, given);
    }

    @Test
    public void providerMakesTheInstanceThroughTheRestrictedContainer() {
        d factory = deps -> deps.a(String.class) + ":" + deps.b(Integer.class).get();

        // Traced: deps.a(String.class) gives "config", and the provider's get() gives 7, so the
        // result is "config" + ":" + 7, that is "config:7".
        assertEquals("config:7", s.a(factory, new t(component(), container)).get());
    }
}
