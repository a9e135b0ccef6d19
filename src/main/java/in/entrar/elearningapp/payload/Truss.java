package in.entrar.elearningapp.payload;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text: a span pushed before an append covers the text appended until it is popped.
 */
public class Truss {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<Object> spans = new ArrayDeque<>();
    private final Deque<Integer> starts = new ArrayDeque<>();

    public Truss append(String string) {
        builder.append(string);
        return this;
    }

    public Truss append(char c) {
        builder.append(c);
        return this;
    }

    public Truss pushSpan(Object span) {
        spans.push(span);
        starts.push(builder.length());
        return this;
    }

    public Truss popSpan() {
        builder.setSpan(spans.pop(), starts.pop(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Closes any span still open and returns the text. */
    public CharSequence build() {
        while (!spans.isEmpty()) {
            popSpan();
        }
        return builder;
    }
}
