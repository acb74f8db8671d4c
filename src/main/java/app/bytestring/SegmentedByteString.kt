/*
 * Presents bytes spread over several arrays as one ByteString, mapping each logical position to an
 * array and an index through the directory table. Reads, comparisons, hashing and writing walk the
 * segments in order and take from each only the slice that overlaps the requested range. Text
 * conversions, toString and serialization first flatten everything into one array with
 * copyToArray. Every method reads both segments and directory, so the two must agree.
 */
package app.bytestring

import app.segments.SegmentLookup
import java.security.MessageDigest
import kotlin.math.min

/**
 * An immutable sequence of bytes held in multiple segments.
 */
internal class SegmentedByteString(
    // The first half of directory holds the cumulative end offset of each segment, the second
    // half holds the position in each segment's array at which its bytes start.
    @field:Transient val segments: Array<ByteArray>,
    @field:Transient val directory: IntArray
) : ByteString(EMPTY) {
    /**
     * Text forms, toString and lowercasing all work on a flattened copy built by toByteString.
     */
    override fun utf8(): String {
        return toByteString().utf8()
    }

    /**
     * Example: take segment A, whose bytes start at 2 and run 3 long, and segment B, which starts
     * at 0 and runs 4 long, so directory is [3, 7, 2, 0]. If the lookup gives segment 1 for
     * get(4), then segmentOffset is 3 and dirOffset is 0, so B[1] is read.
     */
    override operator fun get(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = SegmentLookup.segmentIndex(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val dirOffset = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + dirOffset]
    }

    /**
     * The last cumulative end offset is the total length, 7 in the example above.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun toByteArray(): ByteArray = copyToArray()

    override val base64: String
        get() = toByteString().base64

    /**
     * Feeds each segment's slice to the digest in order, so the result equals the digest of the
     * joined bytes. Each slice starts at its stored position and is as long as its end offset
     * minus the previous one.
     */
    override fun hash(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var offset = 0
        var s = 0
        val segmentsSize = segments.size
        while (s < segmentsSize) {
            val pos = directory[segmentsSize + s]
            val limit = directory[s]
            messageDigest.update(segments[s], pos, limit - offset)
            offset = limit
            s++
        }
        return ByteString(messageDigest.digest())
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        @Suppress("NAME_SHADOWING")
        var offset = offset
        @Suppress("NAME_SHADOWING")
        var otherOffset = otherOffset
        @Suppress("NAME_SHADOWING")
        var byteCount = byteCount
        // A negative offset or a range running past the end gives false, not an exception. Bounds
        // on otherOffset are left to other.rangeEquals.
        if (offset < 0 || offset > size - byteCount) return false
        val limit = offset + byteCount
        var segmentIndex = SegmentLookup.segmentIndex(this, offset)
        // Each pass compares only the part of the range inside the current segment. With directory
        // [3, 7, 2, 0], offset 2 and byteCount 3, the first step is min(5, 3) - 2 = 1 byte and the
        // second is min(5, 7) - 3 = 2 bytes.
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val dirOffset = directory[segments.size + segmentIndex]
            val stepSize = min(limit, segmentOffset + segmentSize) - offset
            if (!other.rangeEquals(
                    otherOffset, segments[segmentIndex],
                    offset - segmentOffset + dirOffset, stepSize
                )
            ) {
                return false
            }
            otherOffset += stepSize
            offset += stepSize
            segmentIndex++
        }
        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        @Suppress("NAME_SHADOWING")
        var offset = offset
        @Suppress("NAME_SHADOWING")
        var otherOffset = otherOffset
        @Suppress("NAME_SHADOWING")
        var byteCount = byteCount
        // Both sides are checked here because this overload indexes other directly.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        val limit = offset + byteCount
        var segmentIndex = SegmentLookup.segmentIndex(this, offset)
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val dirOffset = directory[segments.size + segmentIndex]
            val stepSize = min(limit, segmentOffset + segmentSize) - offset
            if (!segments[segmentIndex].arrayRangeEquals(
                    offset - segmentOffset + dirOffset,
                    other, otherOffset, stepSize
                )
            ) {
                return false
            }
            otherOffset += stepSize
            offset += stepSize
            segmentIndex++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    /**
     * Concatenates every segment's slice into one new array of size bytes; toByteArray and
     * toByteString both go through this.
     */
    override fun copyToArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        var segmentOffset = 0
        var s = 0
        val segmentsSize = segments.size
        while (s < segmentsSize) {
            val offset = directory[segmentsSize + s]
            val limit = directory[s]
            val segment = segments[s]
            val segmentSize = limit - segmentOffset
            segment.copyInto(result, resultPos, offset, offset + segmentSize)
            resultPos += segmentSize
            segmentOffset = limit
            s++
        }
        return result
    }

    /**
     * Appends the range to buffer as one Segment per touched segment, over the backing arrays and
     * marked shared and not owned. buffer.size is raised once by byteCount after the loop.
     */
    override fun writeTo(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        val limit = offset + byteCount
        var segmentIndex = SegmentLookup.segmentIndex(this, offset)
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val dirOffset = directory[segments.size + segmentIndex]
            val stepSize = min(limit, segmentOffset + segmentSize) - offset
            val segmentPos = offset - segmentOffset + dirOffset
            val segment = Segment(
                /* data = */segments[segmentIndex],
                /* pos = */segmentPos,
                /* limit = */segmentPos + stepSize,
                /* shared = */true,
                /* owner = */false)
            // An empty buffer gets the first segment linked to itself as a one-element ring; later
            // ones are pushed after head.prev, the tail of the ring.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            offset += stepSize
            segmentIndex++
        }
        buffer.size += byteCount
    }

    /**
     * Java serialization calls this, and since segments and directory are transient, a flat
     * ByteString copy is written in their place.
     */
    private fun writeReplace(): Any {
        val result: ByteString = toByteString()
        return result
    }

    fun toByteString(): ByteString = ByteString(copyToArray())

    override fun toString(): String = toByteString().toString()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is ByteString) {
            other.size == size && rangeEquals(
                /* offset = */0,
                /* other = */other,
                /* otherOffset = */0,
                /* byteCount = */size
            )
        } else false
    }

    /**
     * Computes 31 * result + byte over all bytes in segment order, starting from 1, which matches
     * Arrays.hashCode of the joined bytes. The value is cached in hashCode, and a stored 0 counts
     * as not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = 1
        var offset = 0
        for (segmentIndex in segments.indices) {
            val segmentOffset = directory[segments.size + segmentIndex]
            val limit = directory[segmentIndex]
            val segment = segments[segmentIndex]
            val segmentSize = limit - offset
            for (i in segmentOffset until segmentSize + segmentOffset) {
                result = 31 * result + segment[i]
            }
            offset = limit
        }
        hashCode = result
        return result
    }
}
