/*
 * Encodes objects to byte streams by looking up per-type encoders, with a second map of dictionary
 * encoders and a fallback for unmatched types. Builder collects registrations directly or through
 * setup modules, and build hands copies of its maps to a new Encoder. Each write call wraps the
 * target stream in a fresh StreamEncoder holding this encoder's maps and fallback, and
 * encodeToBytes runs that against an in-memory buffer.
 */
package encoding;

import encoders.EncoderException;
import encoders.EncodingContext;
import encoders.TypeEncoder;

import encoderconfig.EncoderRegistry;
import encoderconfig.EncoderSetup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class Encoder {
  private final Map encoders;
  private final Map dictionaryEncoders;
  private final TypeEncoder fallbackEncoder;

  Encoder(Map encoders, Map dictionaryEncoders, TypeEncoder fallbackEncoder) {
    this.encoders = encoders;
    this.dictionaryEncoders = dictionaryEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void write(Object value, OutputStream os) throws IOException {
    StreamEncoder streamEncoder = new StreamEncoder(os, this.encoders, this.dictionaryEncoders, this.fallbackEncoder);
    streamEncoder.encode(value);
  }

  public byte[] encodeToBytes(Object object) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();

    // EncoderException is thrown without a throws clause, so it is unchecked, is not caught here
    // and still escapes to the caller.
    try {
      this.write(object, stream);
    } catch (IOException e) {
      // Ignored: the bytes written so far are returned.
    }

    return stream.toByteArray();
  }

  public static final class Builder implements EncoderRegistry {
    /**
     * Default fallback: it always throws EncoderException naming the value's class, for example
     * "Couldn't find encoder for type java.lang.Integer"; a null value fails earlier at getClass
     * with a NullPointerException.
     */
    private static final TypeEncoder DEFAULT_ENCODER = (o, e) -> {
      encodeUnknown(o, (EncodingContext)e);
    };
    private final Map encoders;
    private final Map dictionaryEncoders;
    private TypeEncoder fallbackEncoder;

    public static void encodeUnknown(Object value, EncodingContext encoder) {
      defaultEncode(value, encoder);
    }

    private static void defaultEncode(Object value, EncodingContext encoder) {
      throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public Builder() {
      this.encoders = new HashMap();
      this.dictionaryEncoders = new HashMap();
      this.fallbackEncoder = DEFAULT_ENCODER;
    }

    public Encoder build() {
      // Copying means registrations made on this Builder after build do not change an Encoder that
      // was already built.
      HashMap encodersCopy = new HashMap(this.encoders);
      HashMap dictionaryCopy = new HashMap(this.dictionaryEncoders);
      return new Encoder(encodersCopy, dictionaryCopy, this.fallbackEncoder);
    }

    /**
     * Passes this builder to the module so the module can register its encoders, then returns this
     * for chaining.
     */
    public Encoder.Builder configure(EncoderSetup module) {
      module.configure(this);
      return this;
    }

    @Override
    public Encoder.Builder registerEncoder(Class type, TypeEncoder encoder) {
      this.encoders.put(type, encoder);
      this.dictionaryEncoders.remove(type);
      return this;
    }
  }
}
