/*
 * Adapts a string-valued callback to text document keyframes. It copies timing and progress into a
 * reused frame info whose start and end values are the documents' text, and asks the delegate for
 * a string. It then writes that string, with one keyframe's styling, into a shared document. The
 * same document and frame info are overwritten and returned on every call.
 */
package com;

public class DocumentDataValueCallback extends TaskListener {
    public final FrameInfo frameInfo;
    public final TextDocument documentData;
    public final TaskListener delegate;

    public DocumentDataValueCallback(PathKeyframeAnimation2 animation, FrameInfo frameInfo, TaskListener delegate, TextDocument documentData) {
        this.frameInfo = frameInfo;
        this.delegate = delegate;
        this.documentData = documentData;
    }

    @Override
    public Object getValue(FrameInfo frameInfo) {
        this.frameInfo.startFrame = frameInfo.startFrame;
        this.frameInfo.endFrame = frameInfo.endFrame;
        this.frameInfo.startValue = ((TextDocument) frameInfo.startValue).text;
        this.frameInfo.endValue = ((TextDocument) frameInfo.endValue).text;
        this.frameInfo.startProgress = frameInfo.startProgress;
        this.frameInfo.linearProgress = frameInfo.linearProgress;
        this.frameInfo.interpolatedProgress = frameInfo.interpolatedProgress;
        String newText = (String) delegate.getValue(this.frameInfo);
        // Styling comes from the end keyframe only when linear progress is exactly 1.0. At 0.99
        // the start document's font and colors are still used.
        TextDocument doc = (TextDocument) (frameInfo.linearProgress == 1.0f ? frameInfo.endValue : frameInfo.startValue);
        documentData.setValues(newText, doc.fontFamily, doc.size, doc.justification, doc.tracking, doc.lineHeight, doc.baselineShift, doc.fillColor, doc.strokeColor, doc.strokeWidth, doc.strokeOverFill);
        return documentData;
    }
}
