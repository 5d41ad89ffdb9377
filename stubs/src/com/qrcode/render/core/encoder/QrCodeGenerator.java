// Stand-in for the QR-code generator library the app imports (com.qrcode.*.QrCodeGenerator; the app's four
// imports all point here), written from the app's calls: new QrCodeGenerator.Builder().setWidth(..)...build()
// .generate(text) or .encode(text) gives a Bitmap of the QR code, with an optional logo in its centre.
// The code is made with zxing core.
package com.qrcode.render.core.encoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeGenerator {

    private final int width;
    private final int height;
    private final int margin;
    private final ErrorCorrectionLevel errorLevel;
    private final int density;
    private final int logoScale;
    private final Bitmap logo;

    private QrCodeGenerator(Builder b) {
        width = b.width;
        height = b.height;
        margin = b.margin;
        errorLevel = ErrorCorrectionLevel.values()[b.errorLevel];
        density = b.density;
        logoScale = b.logoScale;
        logo = b.logo;
    }

    /** The QR code of the text as a width x height bitmap. */
    public Bitmap generate(String content) {
        BitMatrix matrix;
        try {
            QRCode code = Encoder.encode(content, errorLevel);
            if (code.getVersion().getVersionNumber() < density) {
                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.QR_VERSION, density);
                code = Encoder.encode(content, errorLevel, hints);
            }
            matrix = QRCodeWriter.renderResult(code, width, height, margin);
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode as a QR code: " + content, e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            // The logo takes 1/logoScale of the code's width and height, in the centre.
            int lw = w / logoScale;
            int lh = h / logoScale;
            int left = (w - lw) / 2;
            int top = (h - lh) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + lw, top + lh), null);
        }
        return bitmap;
    }

    /** Same as generate. */
    public Bitmap encode(String content) {
        return generate(content);
    }

    public static class Builder {
        private int width = 300;
        private int height = 300;
        private int margin = 4;
        /** Index into L, M, Q, H; H leaves room for a centre logo. */
        private int errorLevel = 3;
        private int density = 1;
        private int logoScale = 5;
        private Bitmap logo;

        /** Width in px. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /** Height in px. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Quiet zone around the code, in modules. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /** Error correction level: 0 L, 1 M, 2 Q, 3 H. */
        public Builder setErrorLevel(int level) {
            this.errorLevel = level;
            return this;
        }

        /** Same as setErrorLevel. */
        public Builder setErrorCorrection(int level) {
            return setErrorLevel(level);
        }

        /** Smallest QR version (modules per side 17 + 4 x version); longer text takes a larger one. */
        public Builder setDensity(int density) {
            this.density = density;
            return this;
        }

        /** The logo takes 1/scale of the code's side. */
        public Builder setLogoScale(int scale) {
            this.logoScale = scale;
            return this;
        }

        /** Logo drawn in the centre of the code. */
        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public QrCodeGenerator build() {
            return new QrCodeGenerator(this);
        }
    }
}
