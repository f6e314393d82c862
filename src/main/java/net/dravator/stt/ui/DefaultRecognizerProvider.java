/*
 * RecognizerProvider that VoiceBoard falls back to when none is set; each call builds a new
 * DefaultWordRecognizer.
 */
package net.dravator.stt.ui;

import com.dravator.basic.common.widget.stt.RecognizerProvider;
import com.dravator.basic.common.widget.stt.WordRecognizer;

public class DefaultRecognizerProvider implements RecognizerProvider {
    @Override
    public WordRecognizer createRecognizer() {
        return new DefaultWordRecognizer();
    }
}
