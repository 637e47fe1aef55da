/*
 * Loads a fixed page once and runs every editing call as a JavaScript string. Calls made before
 * the page finishes loading are queued and then run in order. Formatting calls go through RE.exec,
 * which focuses the block, runs execCommand and reports the new HTML; typing reports through the
 * input event. Reports cross a JavaScript interface named bridge and are posted back to the UI
 * thread before the listener sees them.
 */
package com.belrerel.meeting.meetingtopicpublish.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich text editor: a WebView holding one contenteditable block, formatted through
 * document.execCommand. Every change reports the block's HTML to the OnTextChangeListener.
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * The script defines RE. changed sends the block's innerHTML to bridge.onText. exec runs a
     * command, using null as the value when none is given. end moves the caret after the last
     * content.
     */
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width,user-scalable=no'>"
            + "<style>html,body{margin:0;padding:0;height:100%}#editor{min-height:100%;outline:none;word-wrap:break-word}"
            + "img{max-width:100%}</style></head><body><div id='editor' contenteditable='true'></div><script>"
            + "var RE={editor:document.getElementById('editor')};"
            + "RE.changed=function(){bridge.onText(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.changed);"
            + "RE.exec=function(c,v){RE.editor.focus();document.execCommand(c,false,v===undefined?null:v);RE.changed();};"
            + "RE.end=function(){var r=document.createRange();r.selectNodeContents(RE.editor);r.collapse(false);"
            + "var s=window.getSelection();s.removeAllRanges();s.addRange(r);};"
            + "</script></body></html>";

    /**
     * Scripts waiting for onPageFinished; they are replayed in call order and then cleared.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * Set once the page has loaded; from then on, scripts run at once.
     */
    private boolean ready;
    private OnTextChangeListener listener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript and the bridge must be set up before loadDataWithBaseURL, because
        // addJavascriptInterface applies only to pages loaded after it, and the page script calls
        // bridge.onText.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // ready is set before the flush, so later calls skip the queue while the queued
                // ones still run first, in order.
                ready = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                pending.clear();
            }
        });
        // Loading is asynchronous; until onPageFinished, every js call is queued.
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onText(final String html) {
            // Interface methods are called on a WebView background thread, so the listener call is
            // posted to the UI thread. The listener is read at delivery time, not at report time.
            post(() -> {
                if (listener != null) {
                    listener.onTextChange(html);
                }
            });
        }
    }

    private void js(String script) {
        // Example: setHtml called before loading finishes adds one script to pending, and that
        // script runs in onPageFinished before any later call.
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    private void exec(String command, String value) {
        // Builds scripts such as RE.exec('bold'); or RE.exec('fontSize',"3"). JSONObject.quote
        // turns the value into a quoted literal with its quotes and backslashes escaped.
        js("RE.exec('" + command + "'" + (value == null ? "" : "," + JSONObject.quote(value)) + ");");
    }

    private static String css(int color) {
        // The int holds ARGB with alpha in the top byte, scaled to 0..1. Example: 0x80FF0000 gives
        // rgba(255,0,0,0.50), since 128/255 rounds to 0.50. Locale.US keeps the decimal point a
        // dot.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.2f)", (color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, ((color >>> 24) & 0xff) / 255f);
    }

    private static String esc(String s) {
        // & is replaced first so that the entities added afterwards are not escaped twice; null
        // becomes an empty string.
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public void setHtml(String html) {
        // Replaces the whole content, and null clears it. No change report follows, because the
        // script does not call RE.changed and the input event fires only on user edits.
        js("RE.editor.innerHTML=" + JSONObject.quote(html == null ? "" : html) + ";");
    }

    public void setEditorFontSize(int px) {
        // Font size and colour apply to the whole block as inline style.
        js("RE.editor.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        js("RE.editor.style.color='" + css(color) + "';");
    }

    /** Padding of the text inside the editor, in CSS px. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // pending is still null while the superclass constructor runs, because field initialisers
        // run after it, so padding set at that point goes to the view itself. After that, the
        // values become CSS padding of the editable block in top, right, bottom, left order.
        if (pending == null) {
            super.setPadding(left, top, right, bottom);
            return;
        }
        js("RE.editor.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    public void focusEditor() {
        // requestFocus gives the WebView input focus; the script then places the caret inside the
        // block.
        requestFocus();
        js("RE.editor.focus();");
    }

    public void moveToEnd() {
        // RE.end collapses a range over the block's contents to its end, which puts the caret
        // after the last content.
        js("RE.editor.focus();RE.end();");
    }

    /** Shows the caret again where it was after outside changes. */
    public void refreshState() {
        js("RE.editor.focus();");
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setIndent() {
        exec("indent", null);
    }

    public void setOutdent() {
        exec("outdent", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setAlignFull() {
        exec("justifyFull", null);
    }

    /** HTML font size 1..7. */
    public void setFontSize(int size) {
        exec("fontSize", String.valueOf(size));
    }

    public void setTextColor(int color) {
        // foreColor and hiliteColor receive the rgba string built by css.
        exec("foreColor", css(color));
    }

    public void setTextBackgroundColor(int color) {
        exec("hiliteColor", css(color));
    }

    public void insertImage(String url, String alt) {
        // Both attribute values pass through esc, so quotes and angle brackets stay inside them. A
        // line break follows the image so typing continues below it.
        exec("insertHTML", "<img src=\"" + esc(url) + "\" alt=\"" + esc(alt) + "\"/><br>");
    }

    public void insertLink(String href, String title) {
        // The title is the visible link text and is escaped like the href.
        exec("insertHTML", "<a href=\"" + esc(href) + "\">" + esc(title) + "</a>");
    }

    public void setNewLine() {
        exec("insertHTML", "<br>");
    }

    /** Inserts a dividing line. */
    public void setSplitt() {
        exec("insertHTML", "<hr>");
    }
}
