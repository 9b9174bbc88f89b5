/*
 * Turns an encoder's output MediaFormat into the codec configuration record stored on a
 * FrameSource. accept maps the MIME type to a four-character code and copies the codec-specific
 * data out of csd-0 and csd-1. When the owning stream has an ImageRenderer, it also rewrites the
 * H.264 SPS or H.265 VPS to carry the renderer's frame rate, logging the bytes before and after.
 * If a rewrite fails, the error is logged and the unmodified bytes are kept. Only the MAIN thread
 * role moves the owner to STARTED.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import kotlin.Unit;

public final class VideoFormatConsumer implements BiConsumer {
	public final VideoEncoderCallback receivener;
	public final MediaFormat format;

	@Override
	public void accept(Object threadType, Object control) {
		VideoEncoderCallback receiver = this.receivener;
		MediaFormat format = this.format;
		ThreadRole role = (ThreadRole) threadType;
		FrameSource frameSource = (FrameSource) control;
		VideoStreamBase owner = receiver.owner;
		Size2 listener = receiver.listener;
		int outputCount = receiver.outputCount;
		byte[] startCode = VideoStreamBase.START_CODE;
		Log.d("VideoListener", format.toString());
		String mime = format.getString("mime");
		CacheKey config = new CacheKey();
		String mp4VideoType;
		// A MIME type outside the four listed calls ThrowUtils.throwIllegalArgument and returns
		// without touching frameSource. A format with no mime key gives null here, and switching
		// on a null String throws NullPointerException.
		switch (mime) {
			case "video/hevc":
				mp4VideoType = "hvc1";
				break;
			case "video/avc":
				mp4VideoType = "avc1";
				break;
			case "video/x-vnd.on2.vp8":
				mp4VideoType = "vp08";
				break;
			case "video/x-vnd.on2.vp9":
				mp4VideoType = "vp09";
				break;
			default:
				ThrowUtils.throwIllegalArgument();
				return;
		}

		// VP8 and VP9 get only a name and code; codec data is copied just for AVC and HEVC.
		config.name = mime;
		config.version = ByteUtils.fourCc(mp4VideoType);
		if ("video/avc".equals(mime)) {
			// duplicate() gives an independent position over the same bytes, so skipping the start
			// code and reading do not move the MediaFormat's own buffer.
			ByteBuffer spsCopy = format.getByteBuffer("csd-0").duplicate();
			ByteUtils.skipPrefix(spsCopy, startCode);
			ImageRenderer renderer = owner.imageRenderer;
			if (renderer != null) {
				int spslen = spsCopy.limit() - spsCopy.position();
				byte[] _sps = new byte[spslen];
				spsCopy.get(_sps, 0, spsCopy.limit() - spsCopy.position());
				StringBuilder sourceLog = new StringBuilder("Source SPS: ");
				for (int spsHX = 0; spsHX < spslen; spsHX++) {
					sourceLog.append(String.format("%02X ", _sps[spsHX]));
				}

				Log.i("SeiGenerator", sourceLog.toString());
				H264SpsParser h264SpsParser = new H264SpsParser();
				h264SpsParser.constraint = new DigitCountConstraint();
				h264SpsParser.frameRate = 0.0F;
				float frameRate = renderer.frameRate;
				byte[] outSps = _sps;

				try {
					byte[] bytes = NalUtils.stripNal2Rbsp(_sps);
					// The output buffer is 40 bytes longer than the input so the rewritten SPS has
					// room to grow.
					byte[] buffer = new byte[bytes.length + 40];
					BitStream buffedWriter = new BitStream(bytes, buffer);
					h264SpsParser.writer = buffedWriter;
					h264SpsParser.reader = buffedWriter;
					h264SpsParser.frameRate = frameRate;
					// NAL unit type 7 is an SPS
					if ((buffedWriter.readByte() & 0x1f) == 7) {
						h264SpsParser.parse();
						BitStream writer = h264SpsParser.writer;
						// Bits written are rounded up to whole bytes, e.g. bytePos 20 and bitPos 3
						// give (160 + 3 + 7) / 8 = 21 bytes.
						int spsSize = (writer.bytePos * 8 + writer.bitPos + 7) / 8;
						outSps = NalUtils.removeEmulationPrevention(buffer, spsSize);
					}
				} catch (Exception ex) {
					// On any failure outSps is still the original SPS, so the unmodified bytes are
					// stored.
					Log.e("H264SpsParser", Log.getStackTraceString(ex));
				}

				int count = h264SpsParser.constraint.count;
				// renderer.parsedCount changes only when the parser's constraint counted
				// something.
				if (count > 0) {
					renderer.parsedCount = count;
				}

				StringBuilder updatedLog = new StringBuilder("Updated SPS: ");
				int length = outSps.length;
				for (int spsHX = 0; spsHX < length; spsHX++) {
					updatedLog.append(String.format("%02X ", outSps[spsHX]));
				}

				Log.i("SeiGenerator", updatedLog.toString());
				config.hash = outSps;
			} else {
				// Without a renderer the SPS is copied unchanged.
				byte[] _sps = new byte[spsCopy.limit() - spsCopy.position()];
				spsCopy.get(_sps, 0, spsCopy.limit() - spsCopy.position());
				config.hash = _sps;
			}

			// The second codec buffer is copied unchanged into iv.
			ByteBuffer ppsCopy = format.getByteBuffer("csd-1").duplicate();
			ByteUtils.skipPrefix(ppsCopy, startCode);
			byte[] pps = new byte[ppsCopy.limit() - ppsCopy.position()];
			ppsCopy.get(pps, 0, ppsCopy.limit() - ppsCopy.position());
			config.iv = pps;
		} else if ("video/hevc".equals(mime)) {
			// vpsCopy is consumed in order: the first extractNalUnit call yields salt, the second
			// yields hash, and whatever remains becomes iv, so these reads must stay in this
			// order.
			ByteBuffer vpsCopy = format.getByteBuffer("csd-0").duplicate();
			ByteUtils.skipPrefix(vpsCopy, startCode);
			if (owner.imageRenderer != null) {
				byte[] _vps = VideoStreamBase.extractNalUnit(vpsCopy);
				ImageRenderer renderer = owner.imageRenderer;
				StringBuilder sourceLog = new StringBuilder("Source VPS: ");
				int length = _vps.length;
				for (int vpsHX = 0; vpsHX < length; vpsHX++) {
					sourceLog.append(String.format("%02X ", _vps[vpsHX]));
				}

				Log.i("SeiGenerator", sourceLog.toString());
				ValueWrapper transtream = new ValueWrapper((byte) 8, false);
				float frameRate = renderer.frameRate;
				byte[] outVps = _vps;
				try {
					byte[] rbsp = NalUtils.stripNal2Rbsp(_vps);
					// The output has 64 spare bytes for the fields written below.
					byte[] vpsByteArray = new byte[rbsp.length + 64];
					BitStream vpsBuffedWriter = new BitStream(rbsp, vpsByteArray);
					transtream.payload = vpsBuffedWriter;
					// the forbidden zero bit must be clear and the NAL unit type must be 32 (VPS)
					if (vpsBuffedWriter.readBit() == 0) {
						if (((BitStream) transtream.payload).readBits(6) != 32) {
							Log.e("H265VpsParser", "!! NAL Unit is not VPS");
						} else {
							((BitStream) transtream.payload).readBits(6);
							((BitStream) transtream.payload).readBits(3);
							((BitStream) transtream.payload).readBits(4);
							((BitStream) transtream.payload).readBit();
							((BitStream) transtream.payload).readBit();
							((BitStream) transtream.payload).readBits(6);
							// The reads above skip the rest of the NAL header and the fixed VPS
							// fields. This 3-bit field is one less than the sub-layer count, and
							// the flag and 16 bits after it are skipped.
							int maxSubLayers = ((BitStream) transtream.payload).readBits(3);
							((BitStream) transtream.payload).readBit();
							((BitStream) transtream.payload).skipBits(16);
							transtream.writeBooleanPairs(maxSubLayers);
							int timeOffset;
							if (((BitStream) transtream.payload).readBit() == 0) {
								timeOffset = maxSubLayers;
							} else {
								timeOffset = 0;
							}

							// Runs maxSubLayers + 1 times when the flag is 1, and once when it is
							// 0.
							while (timeOffset <= maxSubLayers) {
								((BitStream) transtream.payload).readUe();
								((BitStream) transtream.payload).readUe();
								((BitStream) transtream.payload).readUe();
								timeOffset++;
							}

							// Java evaluates the left operand first, so the 6-bit field is read
							// before the Exp-Golomb value. For example, values 2 and 3 give (2 +
							// 1) * 3 = 9 bits skipped, and a zero count skips nothing.
							int skipped = (((BitStream) transtream.payload).readBits(6) + 1) * ((BitStream) transtream.payload).readUe();
							if (skipped > 0) {
								((BitStream) transtream.payload).skipBits(skipped);
							}

							// timing info: written with the renderer's frame rate when one is set
							BitStream timing = (BitStream) transtream.payload;
							// Writing continues where the reads stopped, so everything after this
							// point is replaced. A frame rate of 30 writes 1000 and 30000, giving
							// 30000 / 1000 = 30 frames per second, and 29.97 truncates to 29970.
							if (frameRate > 0.0F) {
								timing.writeBit(1);
								((BitStream) transtream.payload).writeBits(1000L, 32);
								((BitStream) transtream.payload).writeBits((int) (frameRate * 1000.0F), 32);
								((BitStream) transtream.payload).writeBit(0);
								((BitStream) transtream.payload).writeBit(1);
							} else {
								timing.writeBit(0);
							}

							((BitStream) transtream.payload).writeBit(0);
							// stop bit, then zero padding up to the byte boundary
							BitStream tail = (BitStream) transtream.payload;
							tail.writeBit(1);
							int bitPos = tail.bitPos;
							// For example, bitPos 5 after the stop bit pads 3 zero bits, and at
							// bitPos 0 nothing is added.
							if (bitPos > 0) {
								tail.writeBits(0L, 8 - bitPos);
							}

							BitStream vpsBitReader = (BitStream) transtream.payload;
							int vpsSize = (vpsBitReader.bytePos * 8 + vpsBitReader.bitPos + 7) / 8;
							outVps = NalUtils.removeEmulationPrevention(vpsByteArray, vpsSize);
						}
					}
				} catch (Exception ex) {
					Log.e("H265VpsParser", Log.getStackTraceString(ex));
				}

				StringBuilder updatedLog = new StringBuilder("Updated VPS: ");
				int outLength = outVps.length;
				for (int vpsHX = 0; vpsHX < outLength; vpsHX++) {
					updatedLog.append(String.format("%02X ", outVps[vpsHX]));
				}

				Log.i("SeiGenerator", updatedLog.toString());
				config.salt = outVps;
			} else {
				// Without a renderer the VPS is kept exactly as extracted.
				config.salt = VideoStreamBase.extractNalUnit(vpsCopy);
			}

			config.hash = VideoStreamBase.extractNalUnit(vpsCopy);
			byte[] pps = new byte[vpsCopy.limit() - vpsCopy.position()];
			vpsCopy.get(pps, 0, vpsCopy.limit() - vpsCopy.position());
			config.iv = pps;
		}

		config.metadata = listener;
		config.iterations = outputCount;
		frameSource.outputFormat = config;
		// The format is stored for every role, but only the MAIN role changes the owner's state.
		if (role == ThreadRole.MAIN) {
			owner.setState(EncoderState.STARTED);
		}
	}

	public VideoFormatConsumer(VideoEncoderCallback rec, MediaFormat format) {
		this.receivener = rec;
		this.format = format;
	}
}
