/*
 * Holds one encoded image, backed either by a reference-counted pooled byte buffer or by a
 * supplier of file input streams, together with lazily parsed format, size, orientation and color
 * space. The constructors set exactly one of those two sources. Getters for width, height, format,
 * orientation, rotation and color space call ensureMetadata, which parses the data on first use by
 * opening a fresh stream through getInputStream for each read. copy gives a separate instance with
 * its own buffer reference and the same metadata, and close releases only this instance's buffer
 * reference.
 */
package app.net;

import android.graphics.ColorSpace;
import android.util.Pair;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imageutils.BitmapUtil;
import com.facebook.imageutils.HeifExifUtil;
import com.facebook.imageutils.ImageMetaData;
import com.facebook.imageutils.JfifUtil;
import com.facebook.imageutils.WebpUtil;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * 编码后的图片数据，以及格式、尺寸、方向等元数据。
 */
@Immutable
public class EncodedImage implements Closeable {
    @Nullable
    public final CloseableReference<PooledByteBuffer> byteBufferRef;
    @Nullable
    public final DataSourceSupplier<FileInputStream> streamRef;
    public @Nullable ColorSpace colorSpace;

    public ImageFormat imageFormat = ImageFormat.UNKNOWN;
    /**
     * -1 marks the rotation as not yet read; updateFormatAndSize only reads orientation while it
     * is still -1.
     */
    public int rotationAngle = -1;
    public int exifOrientation = 0;
    /**
     * A negative width or height means not yet parsed and makes ensureMetadata parse on the next
     * getter call.
     */
    public int width = -1;
    public int height = -1;
    /**
     * Used as the size only when there is no live buffer; it stays -1 unless a stream constructor
     * or copyMetadataFrom sets it.
     */
    public int streamSize = -1;
    public @Nullable ImageDecodeOptions decodeOptions;
    public int sampleSize = 1;


    public EncodedImage(CloseableReference<PooledByteBuffer> byteBufferRef) {
        Preconditions.checkArgument(CloseableReference.isValid(byteBufferRef));
        // The argument is cloned, so this image holds its own reference and the caller still has
        // to close the one it passed.
        this.byteBufferRef = byteBufferRef.clone();
        this.streamRef = null;
    }

    public EncodedImage(DataSourceSupplier<FileInputStream> fileInputStreamSupplier, int streamSize) {
        this(fileInputStreamSupplier);
        this.streamSize = streamSize;
    }

    public EncodedImage(DataSourceSupplier<FileInputStream> streamRef) {
        Preconditions.checkNotNull(streamRef);
        this.byteBufferRef = null;
        this.streamRef = streamRef;
    }

    @Nullable
    public static EncodedImage cloneOrNull(EncodedImage encodedImage) {
        return encodedImage != null ? encodedImage.copy() : null;
    }

    public static boolean isLive(@Nullable EncodedImage encodedImage) {
        return encodedImage != null && encodedImage.hasLiveReference();
    }

    public static boolean hasValidDimensions(EncodedImage encodedImage) {
        return encodedImage.rotationAngle >= 0 && encodedImage.width >= 0 && encodedImage.height >= 0;
    }

    public static void closeQuietly(@Nullable EncodedImage encodedImage) {
        if (encodedImage != null)
            encodedImage.close();
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public void setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
    }

    public void setImageFormat(ImageFormat imageFormat) {
        this.imageFormat = imageFormat;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setDecodeOptions(@Nullable ImageDecodeOptions decodeOptions) {
        this.decodeOptions = decodeOptions;
    }


    public boolean isCompleteJpegAt(int position) {
        ImageFormat imageFormat = this.imageFormat;
        // Any format other than JPEG or DNG counts as complete, and so does any stream-backed
        // image; only buffered JPEG or DNG data is inspected.
        if (imageFormat != ImageFormats.JPEG
                && imageFormat != ImageFormats.DNG)
            return true;
        if (streamRef != null) return true;
        Preconditions.checkNotNull(this.byteBufferRef);
        PooledByteBuffer pooledByteBuffer = byteBufferRef.get();
        // Compares the two bytes just before position with -1 and -39; for example, position 100
        // reads indexes 98 and 99, so position must be at least 2.
        return pooledByteBuffer.read(position - 2) == (byte) -1 && pooledByteBuffer.read(position - 1) == (byte) -39;
    }

    public CloseableReference<PooledByteBuffer> getByteBufferRef() {
        return CloseableReference.cloneOrNull(byteBufferRef);
    }

    @Nullable
    public ImageDecodeOptions getDecodeOptions() {
        return decodeOptions;
    }

    @Nullable
    public ColorSpace getColorSpace() {
        ensureMetadata();
        return colorSpace;
    }

    public int getExifOrientation() {
        ensureMetadata();
        return exifOrientation;
    }

    /**
     * 获取当前图片的二进制编码（16进制格式）
     *
     * @param maxBytes 取maxBytes个字节
     * @return 二进制编码
     */
    public String getHexBytes(int maxBytes) {
        // Works on its own clone of the reference, closed in the finally block, so the shared
        // buffer stays valid; an image with no live buffer, including a stream-backed one, yields
        // an empty string.
        CloseableReference<PooledByteBuffer> byteBufferRef = getByteBufferRef();
        if (byteBufferRef == null) return "";
        // Reads at most maxBytes bytes from the start; with a 10-byte buffer and maxBytes 4 the
        // result is 8 uppercase hex characters, two per byte.
        int bytesSize = Math.min(getSize(), maxBytes);
        byte[] bytes = new byte[bytesSize];
        try {
            PooledByteBuffer pooledByteBuffer = byteBufferRef.get();
            if (pooledByteBuffer == null) return "";
            pooledByteBuffer.read(0, bytes, 0, bytesSize);
        } finally {
            byteBufferRef.close();
        }
        StringBuilder sb = new StringBuilder(bytesSize * 2);
        for (int i = 0; i < bytesSize; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }

    public int getHeight() {
        ensureMetadata();
        return height;
    }

    public ImageFormat getImageFormat() {
        ensureMetadata();
        return imageFormat;
    }

    @Nullable
    public InputStream getInputStream() {
        // A stream supplier takes priority. Otherwise the buffer is wrapped and the temporary
        // clone is closed right away, leaving the stream to read from the buffer that this image's
        // own reference still holds. Returns null when the buffer reference is absent or no longer
        // valid.
        if (streamRef != null) {
            return streamRef.get();
        }

        CloseableReference<PooledByteBuffer> ref = CloseableReference.cloneOrNull(byteBufferRef);
        if (ref != null) {
            try {
                return new PooledByteBufferInputStream(ref.get());
            } finally {
                CloseableReference.closeSafely(ref);
            }
        }
        return null;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public int getRotationAngle() {
        ensureMetadata();
        return rotationAngle;
    }

    public int getSize() {
        // A stream-backed image, or one whose reference yields no buffer, reports streamSize; a
        // live buffer reports its actual byte count.
        if (byteBufferRef == null || byteBufferRef.get() == null) {
            return streamSize;
        } else {
            return byteBufferRef.get().size();
        }
    }

    public int getWidth() {
        ensureMetadata();
        return width;
    }

    /**
     * @return 字节缓冲引用有效，或存在输入流提供者时为 true
     */
    public synchronized boolean hasLiveReference() {
        return CloseableReference.isValid(byteBufferRef) || streamRef != null;
    }

    @Override
    public void close() {
        // Stream-backed images hold no buffer reference, so closing them changes nothing and
        // hasLiveReference stays true.
        CloseableReference.closeSafely(byteBufferRef);
    }

    @Nullable
    public EncodedImage copy() {
        EncodedImage encodedImage;
        // Stream-backed copies share the same supplier and size. Buffer-backed copies clone the
        // reference, the constructor clones it again, and the temporary clone is closed, so the
        // copy ends up owning one new reference. A buffer that is no longer valid yields null.
        if (streamRef != null) {
            encodedImage = new EncodedImage(streamRef, streamSize);
        } else {
            CloseableReference closeableReference = CloseableReference.cloneOrNull(this.byteBufferRef);
            if (closeableReference == null) {
                encodedImage = null;
            } else {
                try {
                    encodedImage = new EncodedImage(closeableReference);
                } finally {
                    CloseableReference.closeSafely(closeableReference);
                }
            }
        }

        if (encodedImage != null)
            encodedImage.copyMetadataFrom(this);
        return encodedImage;
    }

    /**
     * 从另外一个 EncodedImage 复制元数据
     */
    public void copyMetadataFrom(EncodedImage encodedImage) {
        // Every value is read through the source's getters, so copying can trigger parsing of the
        // source first; streamSize takes the source's getSize, which is its real buffer length
        // when it has one.
        this.imageFormat = encodedImage.getImageFormat();
        this.width = encodedImage.getWidth();
        this.height = encodedImage.getHeight();
        this.sampleSize = encodedImage.getSampleSize();
        this.exifOrientation = encodedImage.getExifOrientation();
        this.rotationAngle = encodedImage.getRotationAngle();
        this.streamSize = encodedImage.getSize();
        this.decodeOptions = encodedImage.getDecodeOptions();
        this.colorSpace = encodedImage.getColorSpace();
    }

    /**
     * 检测图片格式，并解析尺寸与方向信息。
     */
    public void updateFormatAndSize() {
        this.imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(getInputStream());

        Pair<Integer, Integer> dimensions;

        // WebP dimensions come from the WebP header reader; every other format goes through bounds
        // decoding, which also records the color space.
        if (ImageFormats.isWebpFormat(this.imageFormat)) {
            dimensions = parseSizeInfo();
        } else {
            ImageMetaData parseResult = parseFormatInfo();
            dimensions = parseResult.getDimensions();
        }

        // Orientation is read only on the first pass, while rotationAngle is still -1; any other
        // format gets 0.
        if (this.imageFormat == ImageFormats.JPEG && this.rotationAngle == -1) {
            // JPEG orientation is read only when dimensions were found, so a JPEG whose size could
            // not be read keeps rotationAngle at -1.
            if (dimensions != null) {
                this.exifOrientation = JfifUtil.getOrientation(getInputStream());
                this.rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(this.exifOrientation);
            }
        } else if (this.imageFormat == ImageFormats.HEIF && this.rotationAngle == -1) {
            this.exifOrientation = HeifExifUtil.getOrientation(getInputStream());
            this.rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(this.exifOrientation);
        } else if (this.rotationAngle == -1) {
            this.rotationAngle = 0;
        }
    }

    public final void ensureMetadata() {
        // If parsing finds no dimensions the fields stay negative, so every later getter call
        // parses again.
        if (this.width < 0 || this.height < 0) {
            updateFormatAndSize();
        }
    }

    public final ImageMetaData parseFormatInfo() {
        InputStream inputStream = null;
        try {
            inputStream = getInputStream();
            ImageMetaData result = BitmapUtil.decodeDimensionsAndColorSpace(inputStream);
            this.colorSpace = result.getColorSpace();
            Pair<Integer, Integer> dimensions = result.getDimensions();
            if (dimensions != null) {
                this.width = dimensions.first;
                this.height = dimensions.second;
            }
            return result;
        } finally {
            // The stream is closed even when decoding throws, and a failure to close is ignored so
            // it cannot replace the decoding result.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final Pair<Integer, Integer> parseSizeInfo() {
        InputStream inputStream = getInputStream();
        Pair<Integer, Integer> dimensions = WebpUtil.getSize(inputStream);
        if (dimensions != null) {
            this.width = dimensions.first;
            this.height = dimensions.second;
        }
        return dimensions;
    }
}
