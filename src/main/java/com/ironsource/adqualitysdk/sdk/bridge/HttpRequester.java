/*
 * Sends HTTP requests and packs each outcome into a StoredRecord holding the body text, status
 * code, status message and elapsed milliseconds. A POST runs openPostConnection, then prepareBody,
 * which appends a hash field to the JSON text and gzips it when it is long, then writeBody and
 * readResponse. A GET skips the body steps. Both public senders log any throwable and return null,
 * and getBody turns a null record into a null body. The two private decoders share DecodeState's
 * lock and index counter to rebuild strings from the static char tables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {
    // Character table read by decodeBits.
    private static char[] bitChars = {};
    // Character table read by decodeXor.
    private static char[] xorChars = {};
    /**
     * Multiplied by each character's position in decodeXor; the long product is xored and then
     * narrowed to char, so only its low 16 bits reach the result.
     */
    private static long xorKey = 8601933226222289975L;

    /**
     * Returns null on any failure, including a malformed URL or a failed write, so callers must
     * check for null before reading the record.
     */
    public static StoredRecord sendJsonPost(JSONObject requestBody, String urlAddress) {
        HttpURLConnection urlConnection;
        long sendingTimestamp;
        String responseString;
        int responseCode;
        String responseMessage;

        try {
            urlConnection = openPostConnection(urlAddress);
            byte[] requestBodyBytes = prepareBody(urlConnection, requestBody);

            // The clock starts after hashing and compression, so the elapsed time covers only
            // connecting, writing and reading.
            sendingTimestamp = TimeUtils.getTimestamp();
            writeBody(urlConnection, requestBodyBytes);
            responseString = readResponse(urlConnection);
            // The status is read after readResponse; for error statuses getInputStream throws, so
            // the record carries a null payload but still gets the real code and message.
            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();
            // Only error responses are disconnected here; connections for other responses are left
            // as they are.
            if (responseCode >= 400) {
                urlConnection.disconnect();
            }
            return new StoredRecord(responseString, responseCode, responseMessage, TimeUtils.getTimestamp() - sendingTimestamp);
        } catch (Throwable t) {
            Logger.errorUnchecked("HttpRequester",
                    "failed to send the request: " + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * openGetConnection sets no timeouts, so this path uses the connection's defaults, unlike the
     * 60-second limits on POST.
     */
    public static StoredRecord sendGet(String urlAddress) {
        long sendingTimestamp;
        String responseString;
        int responseCode;
        String responseMessage;

        HttpURLConnection urlConnection;
        try {
            urlConnection = openGetConnection(urlAddress);

            // No explicit connect is made, so the connection opens inside readResponse's
            // getInputStream and falls within the measured time.
            sendingTimestamp = TimeUtils.getTimestamp();
            responseString = readResponse(urlConnection);
            responseCode = urlConnection.getResponseCode();
            responseMessage = urlConnection.getResponseMessage();
            if (responseCode >= 400) {
                urlConnection.disconnect();
            }
            return new StoredRecord(responseString, responseCode, responseMessage, TimeUtils.getTimestamp() - sendingTimestamp);
        } catch (Throwable t) {
            Logger.errorUnchecked("HttpRequester",
                    new StringBuilder("failed to get: ").append(t.getLocalizedMessage()).toString(), t);
            return null;
        }
    }

    /**
     * Any throwable from connecting or writing is rethrown to sendJsonPost, whose catch logs it
     * and returns null.
     */
    private static void writeBody(HttpURLConnection urlConnection, byte[] requestBodyBytes) throws IOException {
        DataOutputStream outputStream = null;
        try {
            urlConnection.connect();
            outputStream = new DataOutputStream(urlConnection.getOutputStream());
            outputStream.write(requestBodyBytes);
            outputStream.flush();
        } catch (Throwable th) {
            throw th;
        }
        closeQuietly(outputStream);
    }

    /**
     * Must run before writeBody because the Content-Encoding header can only be set before
     * connect() is called.
     */
    private static byte[] prepareBody(HttpURLConnection urlConnection, JSONObject requestBody)
            throws JSONException, UnsupportedEncodingException {
        byte[] requestBodyBytes;
        String payloadString = buildSignedBody(requestBody);
        requestBodyBytes = payloadString.getBytes("UTF-8");
        // The threshold counts String characters, not UTF-8 bytes, so a 200-character body of
        // multi-byte characters stays uncompressed even though it exceeds 256 bytes.
        if (isLargeBody(payloadString)) {
            urlConnection.setRequestProperty("Content-Encoding", "gzip");
            requestBodyBytes = gzip(requestBodyBytes);
        }
        return requestBodyBytes;
    }

    private static HttpURLConnection openPostConnection(String urlAddress) throws IOException {
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        // Connect and read timeouts are both 60000 ms, that is 60 seconds.
        urlConnection.setConnectTimeout(60000);
        urlConnection.setReadTimeout(60000);
        return urlConnection;
    }

    private static HttpURLConnection openGetConnection(String urlAddress) throws IOException {
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod("GET");
        return urlConnection;
    }

    /**
     * Joins lines with '\r' and drops the final terminator, so "a\nb\n" becomes "a\rb". An empty
     * body gives "", and any read error, including an error status, gives null. The reader uses
     * the platform default charset.
     */
    private static String readResponse(HttpURLConnection urlConnection) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = urlConnection.getInputStream();
            StringBuffer responseBuilder;
            reader = new BufferedReader(new InputStreamReader(inputStream));
            responseBuilder = new StringBuffer();
            while (true) {
                String inputLine = reader.readLine();
                if (inputLine != null) {
                    if (responseBuilder.length() > 0) {
                        responseBuilder.append('\r');
                    }
                    responseBuilder.append(inputLine);
                } else {
                    String responseString = responseBuilder.toString();
                    return responseString;
                }
            }
        } catch (Throwable t) {
            Logger.errorUnchecked("HttpRequester",
                    "error reading response", t);
        } finally {
            // Both streams are closed, and closeQuietly tolerates a null stream left by a failed
            // getInputStream.
            closeQuietly(inputStream);
            closeQuietly(reader);
        }
        return null;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // failures while closing are ignored
        }
    }

    private static boolean isLargeBody(String requestBody) {
        // The check is strictly greater than: a 256-character body is sent raw, and a
        // 257-character body is gzipped.
        if (requestBody.length() > 256) {
            return true;
        }
        return false;
    }

    /**
     * Compresses the whole array in memory and wraps any checked failure in a RuntimeException.
     */
    private static byte[] gzip(byte[] rawBody) {
        OutputStream outputStream = null;
        try {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                GZIPOutputStream gzipStream = new GZIPOutputStream(stream);
                outputStream = gzipStream;
                gzipStream.write(rawBody);
                gzipStream.flush();
                // close() must come before toByteArray because it writes the gzip trailer; reading
                // the buffer earlier would give incomplete data.
                gzipStream.close();
                return stream.toByteArray();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        } catch (Throwable th) {
            // close the stream after a failed write and report the original failure
            if (outputStream != null) {
                // If closing also fails, the original throwable is rethrown and the close failure
                // is dropped.
                try {
                    outputStream.close();
                } catch (Exception ex) {
                    throw th;
                }
            }
            throw th;
        }
    }

    /**
     * Hashes the exact toString text, then removes the last '}' (char code 125) and appends the
     * hash as a final field, so {"a":1} becomes {"a":1,"hash":"<signature>"}. A receiver can check
     * the hash by removing that field again.
     */
    private static String buildSignedBody(JSONObject requestBody) {
        String rawSessionData = requestBody.toString();
        String signature = DigestUtils.hash(rawSessionData);
        String bodyWithoutClosingBrace = rawSessionData.substring(0, rawSessionData.lastIndexOf(125));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bodyWithoutClosingBrace).append(",\"hash\":\"");
        stringBuilder.append(signature);
        stringBuilder.append("\"}");
        return stringBuilder.toString();
    }

    /**
     * Null-safe accessor: a failed request's null record yields null, not an exception.
     */
    public static String getBody(StoredRecord httpResponse) {
        if (httpResponse != null) {
            return httpResponse.getPayload();
        }
        return null;
    }

    // Decodes a string from bitChars using a bit mask, a rotation, an optional reversal and a shift.
    private static String decodeBits(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            synchronized (DecodeState.lock) {
                // params order is start, length, shift, rotation; a start or length outside
                // bitChars makes arraycopy throw, and sneakyThrow passes that on to the caller.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = bitChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    // DecodeState.index is a shared static counter, which is why every loop in
                    // both decoders runs under DecodeState.lock.
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            // Each output char is twice the input plus the mask bit minus the
                            // previous output char, so every step depends on all earlier steps and
                            // must run in order.
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unmasked;
                }
                // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tailStart = length - rotation;
                    System.arraycopy(copy, 0, chars, tailStart, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tailStart);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Subtracts the shift from every char; the step is skipped when the shift
                        // is zero or negative.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from xorChars by xoring each char with the key and a position-based value.
    private static String decodeXor(char key, int offset, int length) {
        String decoded;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                chars[DecodeState.index] = (char) (xorChars[DecodeState.index + offset] ^ DecodeState.index * xorKey ^ key);
                DecodeState.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
