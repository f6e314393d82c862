/*
 * Computes, on demand, the selection offset for a stored character offset. The range that the
 * layout result gives for that offset is split into its two ends. Any end lying on a different
 * line than the lazily resolved line index is moved to that line's boundary, or to the last line's
 * when the index is past the line count. One end is then chosen and converted through the
 * selectable info.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Works out which end of the range around the stored offset becomes the selection offset, keeping both
 * ends on line index.
 */
public final class LineClampedOffset implements Function0 {

    public final SelectableInfo selectableInfo;
    public final int offset;
    public final int anchorOffset;
    public final SelectionLayout selectionLayout;
    public final Object lazyLineIndex;

    public LineClampedOffset(SelectableInfo info, int start, int anchor, SelectionLayout layout, Lazy lazy) {
        this.selectableInfo = info;
        this.offset = start;
        this.anchorOffset = anchor;
        this.selectionLayout = layout;
        this.lazyLineIndex = lazy;
    }

    @Override
    public Object invoke() {
        // The line index is read from the Lazy on every call; the Lazy computes it at most once.
        int index = ((Number) ((Lazy) lazyLineIndex).getValue()).intValue();
        SingleSelectionLayout layout = (SingleSelectionLayout) selectionLayout;
        boolean cross = layout.UVVVUUV() == CrossStatus.CROSSED;
        SelectableInfo info = selectableInfo;
        TextLayoutResult layoutResult = info.UVVVUUUUU;
        int start = offset;
        long packedRange = layoutResult.UVVUUUVV(start);
        int rangeConstant = TextRange.VVUUVUVU;

        int startOffset = (int) (packedRange >> 32);
        MultiParagraph paragraph = info.UVVVUUUUU.VVUUUUVVV;
        int lineForStart = paragraph.UVUUUVU(startOffset);
        int lineCount = paragraph.UVVVUUUUU;

        // clamp both ends onto the current line
        if (lineForStart != index) {
            if (index >= lineCount) {
                startOffset = info.UVVVUUUUU
                        .VVUUVVVVU(lineCount - 1);
            } else {
                startOffset = info.UVVVUUUUU
                        .VVUUVVVVU(index);
            }
        }

        int endOffset = (int) (packedRange & 0xFFFFFFFFL);
        if (paragraph.UVUUUVU(endOffset) != index) {
            if (index >= lineCount) {
                endOffset = paragraph.VVUUVUVU(lineCount - 1, false);
            } else {
                endOffset = paragraph.VVUUVUVU(index, false);
            }
        }

        int anchor = anchorOffset;
        // If one end coincides with the anchor, the other end is returned, so the result does not
        // collapse onto the anchor.
        if (startOffset == anchor) {
            return info.UVVVUUV(endOffset);
        }
        if (endOffset == anchor) {
            return info.UVVVUUV(startOffset);
        }

        // Otherwise the layout's UVVVUUV flag XOR the crossed status picks the test: with start 5
        // and ends 3 and 8, a true XOR compares 5 > 8 and returns the start end, while a false one
        // compares 5 >= 3 and returns the end.
        boolean pickEnd = layout.UVVVUUV
                ^ cross
                ? start > endOffset
                : start >= startOffset;
        return info.UVVVUUV(pickEnd ? endOffset : startOffset);
    }
}
