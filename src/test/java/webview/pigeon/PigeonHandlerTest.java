/*
 * Checks PigeonHandler, whose constructor number selects the behaviour under test, in each role it
 * plays: component provider, message encoder, status code source, request preparer, message
 * handler and call handler. Outcomes of handleMessage land in the shared MessageSink, which the
 * test clears first. Replies from handleCall are collected into one list through a method
 * reference. The anonymous PermissionRequest records granted resources, or "denied", so grants and
 * denials can be compared in order.
 */
package webview.pigeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import components.Dependency;
import container.ComponentContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import listeners.ListenerProvider;
import listeners.ListenerRegistry;
import listeners.ListenerStore;

import messages.MessageValue;

import outcome.MessageSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.NewInstanceRequest;

import tasks.PendingResult;

@RunWith(RobolectricTestRunner.class)
public class PigeonHandlerTest {
    private final List<Object> replies = new ArrayList<>();
    private final List<String> permissions = new ArrayList<>();

    private final PermissionRequest request = new PermissionRequest() {
        @Override
        public Uri getOrigin() {
            return null;
        }

        @Override
        public String[] getResources() {
            return new String[0];
        }

        @Override
        public void grant(String[] resources) {
            permissions.addAll(Arrays.asList(resources));
        }

        @Override
        public void deny() {
            permissions.add("denied");
        }
    };

    @Test
    public void providerHoldsTheRegisteredSetAndTheOneSharedStore() {
        Set<ListenerRegistry> registries = Set.of(new ListenerRegistry() { });
        // Dependency is a data class, so a freshly made Dependency of the same class compares
        // equal. Any other lookup gets an empty set.
        ComponentContainer container = dependency ->
                dependency.equals(Dependency.of(ListenerRegistry.class)) ? registries : Set.of();
        ListenerProvider first = (ListenerProvider) new PigeonHandler(0).provideWebViewFlutter(container);
        ListenerProvider second = (ListenerProvider) new PigeonHandler(1).provideWebViewFlutter(container);
        // Both handlers must return the exact registered set and the same shared store instance,
        // whatever their number.
        assertSame(registries, first.getRegistries());
        assertSame(ListenerStore.instance, first.getStore());
        assertSame(first.getStore(), second.getStore());
    }

    @Test
    public void applyEncodesWithTheStandardCodec() {
        PigeonHandler handler = new PigeonHandler(0);
        // Traced through StandardCodec: list tag 12 and size 6, then null 0, true 1 and false 2.
        // Next come Int tag 3 with four little-endian bytes, Long tag 4 with eight, and string tag
        // 7 with byte length 2, because é takes two bytes.
        byte[] bytes = (byte[]) handler.apply(new MessageValue(Arrays.asList(null, true, false, 1, 2L, "é")));
        assertArrayEquals(new byte[] {12, 6, 0, 1, 2, 3, 1, 0, 0, 0, 4, 2, 0, 0, 0, 0, 0, 0, 0, 7, 2, (byte) 0xC3, (byte) 0xA9},
                bytes);
        // 300 characters is over 253, so the size is 254 followed by 300 as two little-endian
        // bytes, 44 and 1.
        byte[] longString = (byte[]) handler.apply(new MessageValue(List.of("x".repeat(300))));
        assertArrayEquals(new byte[] {12, 1, 7, (byte) 254, 44, 1}, Arrays.copyOf(longString, 6));
        // 70000 exceeds 0xffff, so the size is 255 followed by four bytes: 112, 17, 1, 0.
        byte[] longerString = (byte[]) handler.apply(new MessageValue(List.of("x".repeat(70000))));
        assertArrayEquals(new byte[] {12, 1, 7, (byte) 255, 112, 17, 1, 0}, Arrays.copyOf(longerString, 8));

        // A bare list instead of a MessageValue is expected to fail with ClassCastException.
        assertThrows(ClassCastException.class, () -> handler.apply(List.of(1)));
        // The test expects the bytes written before the unsupported object to come back, the list
        // header and true, with no exception.
        assertArrayEquals(new byte[] {12, 2, 1}, (byte[]) handler.apply(new MessageValue(List.of(true, new Object()))));
    }

    @Test
    public void statusCodeIs403ForKind0Only() {
        // Kind 0 gives 403, and the test expects -1 for kind 3.
        assertEquals(403, new PigeonHandler(0).getStatusCode(null));
        assertEquals(-1, new PigeonHandler(3).getStatusCode(null));
    }

    @Test
    public void preparedRequestIsAlreadyCompleteWithNull() {
        PendingResult result = new PigeonHandler(4).prepareRequest(null);
        // The result is already complete on return, with a null value, so a caller need not wait
        // on it.
        assertTrue(result.isComplete());
        assertNull(result.getResult());
    }

    @Test
    public void handleMessageSendsARequestOrTheNotImplementedError() {
        MessageSink.outcomes.clear();
        // A three-item list becomes a NewInstanceRequest of code, message and null details.
        new PigeonHandler(7).handleMessage(Arrays.asList("code", "message", null));
        new PigeonHandler(8).handleMessage("not a list");
        new PigeonHandler(7).handleMessage(List.of("alone"));
        // Of the last two calls, exactly one adds an outcome: the not-implemented error, whose
        // message contains the CookieManager channel name.
        assertEquals(2, MessageSink.outcomes.size());
        assertEquals(new NewInstanceRequest("code", "message", null), MessageSink.outcomes.get(0));
        NewInstanceRequest error = (NewInstanceRequest) MessageSink.outcomes.get(1);
        assertTrue(error.getMessage().contains("webview_flutter_android.CookieManager.pigeon_newInstance"));
    }

    @Test
    public void handleCallRunsThePlatformCallAndRepliesNull() {
        List<Object> calls = new ArrayList<>();
        new PigeonHandler(10).handleCall(List.of((WebChromeClient.CustomViewCallback) () -> calls.add("hidden")),
                replies::add);
        // Kind 15 takes the callback, the origin and two flags in list order and passes the last
        // three to the callback.
        new PigeonHandler(15).handleCall(List.of((GeolocationPermissions.Callback) (origin, allow, retain) ->
                calls.addAll(List.of(origin, allow, retain)), "https://example.test", true, false), replies::add);
        // Kind 19 grants the listed resources, and kind 20 denies the request.
        new PigeonHandler(19).handleCall(List.of(request, List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE)), replies::add);
        new PigeonHandler(20).handleCall(List.of(request), replies::add);

        assertEquals(List.of("hidden", "https://example.test", true, false), calls);
        assertEquals(List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE, "denied"), permissions);
        // Each successful call replies with a one-item list holding null, the shape wrapResult
        // gives for null.
        assertEquals(Collections.nCopies(4, Collections.singletonList(null)), replies);
    }

    @Test
    public void aThrowingCallbackRepliesTheWrappedError() {
        // The callback throws, and the handler is expected to reply with the error list instead of
        // propagating the exception.
        new PigeonHandler(10).handleCall(List.of((WebChromeClient.CustomViewCallback) () -> {
            throw new IllegalStateException("gone");
        }), replies::add);
        // Matches the shape wrapError gives: simple class name, then toString, then text with the
        // cause and stack trace.
        List<?> error = (List<?>) replies.get(0);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: gone", error.get(1));
        assertTrue(error.get(2).toString().contains("Stacktrace"));
    }
}
