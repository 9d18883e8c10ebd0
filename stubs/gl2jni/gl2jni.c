/*
 * Stand-in for the device's native library libgl2jni, loaded by com.galbero.fgen.util.GL2JNILib.
 * It keeps the arb waveform editor's points and does the editing on them: generate, copy, cut,
 * paste, flip horizontally and vertically, single-level undo and redo, and save to a file.
 * Only the external functions that the Kotlin code calls are here (no GL drawing, no SCPI).
 * The GL renderer of the original is not rebuilt: init() and step(), which WaveView's renderer
 * calls when its surface is created and for each frame, are plain stand-ins (init returns the
 * point count, step draws nothing).
 *
 * Points are signed 16-bit DAC codes, -32767..32767 with 0 in the middle (the editor's vertical
 * ruler runs from -35K to 35K). Cut, copy, paste and vertical flip receive each cursor index
 * multiplied by 3 (one x, y, z vertex per point); horizontal flip receives the plain index.
 * A saved .arb file is plain text: one point value per line, in order.
 * The device's internal disk /data/UserData is, on this machine, the folder that the Java system
 * property gl2jni.intDisk names (the instrument stand-in's internal disk); without it, paths are
 * used as given.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define MIN_POINTS 2
#define MAX_POINTS 16384
#define FULL_SCALE 32767
#define VERTEX_STRIDE 3
#define DEVICE_INT_DISK "/data/UserData"

/* TApiBasicWaveTypeEnum.value1 of the wave types generated here */
#define WAVE_SIN 0
#define WAVE_SQU 1
#define WAVE_RAMP 2
#define WAVE_NOISE 5
#define WAVE_DC 7

/* TApiArbBuildPasteTypeEnum.value1 */
#define PASTE_END 0
#define PASTE_BEGIN 1
#define PASTE_X1_CURSOR 2
#define PASTE_X2_CURSOR 3
#define PASTE_BETWEEN_CURSORS 4

typedef struct {
    int16_t points[MAX_POINTS];
    int length;
} Wave;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Wave current;
/* the other side of the single undo step: before the last cut or paste, or after it once undone */
static Wave other;
static int canUndo;
static int canRedo;
static Wave clipboard;
static uint32_t noiseState;

static void swap_waves(void)
{
    static Wave tmp;
    tmp = current;
    current = other;
    other = tmp;
}

/* Keeps the waveform as it is before an edit, so that undo can bring it back. */
static void remember_for_undo(void)
{
    other = current;
    canUndo = 1;
    canRedo = 0;
}

/* Orders the two cursors and checks that both lie on the waveform. */
static int span(jint x1, jint x2, int stride, int *lo, int *hi)
{
    int a = x1 / stride;
    int b = x2 / stride;
    *lo = a < b ? a : b;
    *hi = a < b ? b : a;
    return *lo >= 0 && *hi < current.length;
}

static int16_t to_point(double v)
{
    if (v > 1.0) v = 1.0;
    if (v < -1.0) v = -1.0;
    return (int16_t) lrint(v * FULL_SCALE);
}

/* Uniform in -1..1. */
static double next_noise(void)
{
    if (noiseState == 0) {
        noiseState = (uint32_t) time(NULL) | 1u;
    }
    noiseState ^= noiseState << 13;
    noiseState ^= noiseState >> 17;
    noiseState ^= noiseState << 5;
    return noiseState / 2147483647.5 - 1.0;
}

/*
 * length points per cycle, length * cycles points in all (truncated, as the dialog counts them).
 * Phase is in degrees and shifts the start of every cycle; duty and symmetry are in percent.
 * A count outside 2..16384 (WaveParam(0, 0, 0.0) on leaving the editor) leaves no waveform.
 */
JNIEXPORT jobject JNICALL
Java_com_galbero_fgen_util_GL2JNILib_waveGenerate(JNIEnv *env, jobject thiz, jobject param)
{
    (void) thiz;
    jclass cls = (*env)->GetObjectClass(env, param);
    jfieldID fType = (*env)->GetFieldID(env, cls, "waveType", "I");
    jfieldID fLength = fType ? (*env)->GetFieldID(env, cls, "length", "I") : NULL;
    jfieldID fCycles = fLength ? (*env)->GetFieldID(env, cls, "cycles", "D") : NULL;
    jfieldID fDuty = fCycles ? (*env)->GetFieldID(env, cls, "squDuty", "D") : NULL;
    jfieldID fSymmetry = fDuty ? (*env)->GetFieldID(env, cls, "rampSymmetry", "D") : NULL;
    jfieldID fPhase = fSymmetry ? (*env)->GetFieldID(env, cls, "phase", "D") : NULL;
    if (fPhase == NULL) {
        return NULL; /* NoSuchFieldError is pending for the caller */
    }
    jint type = (*env)->GetIntField(env, param, fType);
    jint length = (*env)->GetIntField(env, param, fLength);
    jdouble cycles = (*env)->GetDoubleField(env, param, fCycles);
    jdouble duty = (*env)->GetDoubleField(env, param, fDuty) / 100.0;
    jdouble symmetry = (*env)->GetDoubleField(env, param, fSymmetry) / 100.0;
    jdouble phase = (*env)->GetDoubleField(env, param, fPhase) / 360.0;

    double wanted = length > 0 ? length * cycles : 0;
    int total = (wanted >= MIN_POINTS && wanted < MAX_POINTS + 1) ? (int) wanted : 0;

    pthread_mutex_lock(&lock);
    current.length = 0;
    canUndo = 0;
    canRedo = 0;
    clipboard.length = 0;
    if (total > 0 && type != WAVE_SIN && type != WAVE_SQU && type != WAVE_RAMP
            && type != WAVE_NOISE && type != WAVE_DC) {
        fprintf(stderr, "gl2jni: wave type %d is not generated by this stand-in\n", (int) type);
        total = 0;
    }
    for (int k = 0; k < total; k++) {
        double pos = (double) k / length + phase;
        double t = pos - floor(pos);
        double v;
        switch (type) {
            case WAVE_SIN:
                v = sin(2.0 * M_PI * t);
                break;
            case WAVE_SQU:
                v = t < duty ? 1.0 : -1.0;
                break;
            case WAVE_RAMP:
                v = t < symmetry ? -1.0 + 2.0 * t / symmetry
                                 : 1.0 - 2.0 * (t - symmetry) / (1.0 - symmetry);
                break;
            case WAVE_NOISE:
                v = next_noise();
                break;
            default: /* WAVE_DC */
                v = 1.0;
                break;
        }
        current.points[k] = to_point(v);
    }
    current.length = total;
    pthread_mutex_unlock(&lock);
    return NULL;
}

/* Copies the points from cursor to cursor, both included. */
JNIEXPORT jboolean JNICALL
Java_com_galbero_fgen_util_GL2JNILib_copy(JNIEnv *env, jobject thiz, jint x1, jint x2)
{
    (void) env;
    (void) thiz;
    int lo, hi;
    pthread_mutex_lock(&lock);
    int ok = span(x1, x2, VERTEX_STRIDE, &lo, &hi);
    if (ok) {
        clipboard.length = hi - lo + 1;
        memcpy(clipboard.points, current.points + lo, sizeof(int16_t) * clipboard.length);
    }
    pthread_mutex_unlock(&lock);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* Copies the points from cursor to cursor, both included, and removes them from the waveform. */
JNIEXPORT jboolean JNICALL
Java_com_galbero_fgen_util_GL2JNILib_cut(JNIEnv *env, jobject thiz, jint x1, jint x2)
{
    (void) env;
    (void) thiz;
    int lo, hi;
    pthread_mutex_lock(&lock);
    int ok = span(x1, x2, VERTEX_STRIDE, &lo, &hi)
            && current.length - (hi - lo + 1) >= MIN_POINTS;
    if (ok) {
        remember_for_undo();
        clipboard.length = hi - lo + 1;
        memcpy(clipboard.points, current.points + lo, sizeof(int16_t) * clipboard.length);
        memmove(current.points + lo, current.points + hi + 1,
                sizeof(int16_t) * (current.length - hi - 1));
        current.length -= clipboard.length;
    }
    pthread_mutex_unlock(&lock);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/*
 * Inserts the copied points at the end, at the beginning, or in front of the point under X1 or
 * X2, or puts them in place of the points from cursor to cursor. Returns the new length; with
 * nothing copied, an unknown type, a cursor off the waveform or more than 16384 points as the
 * result, the waveform stays as it is and its length is returned.
 */
JNIEXPORT jlong JNICALL
Java_com_galbero_fgen_util_GL2JNILib_paste(JNIEnv *env, jobject thiz, jint type, jint x1, jint x2)
{
    (void) env;
    (void) thiz;
    static int16_t merged[MAX_POINTS];
    int lo, hi;
    pthread_mutex_lock(&lock);
    int at = -1;
    int removed = 0;
    switch (type) {
        case PASTE_END:
            at = current.length;
            break;
        case PASTE_BEGIN:
            at = 0;
            break;
        case PASTE_X1_CURSOR:
            if (span(x1, x1, VERTEX_STRIDE, &lo, &hi)) at = lo;
            break;
        case PASTE_X2_CURSOR:
            if (span(x2, x2, VERTEX_STRIDE, &lo, &hi)) at = lo;
            break;
        case PASTE_BETWEEN_CURSORS:
            if (span(x1, x2, VERTEX_STRIDE, &lo, &hi)) {
                at = lo;
                removed = hi - lo + 1;
            }
            break;
        default:
            break;
    }
    int newLength = current.length - removed + clipboard.length;
    if (clipboard.length > 0 && at >= 0 && newLength <= MAX_POINTS) {
        remember_for_undo();
        memcpy(merged, current.points, sizeof(int16_t) * at);
        memcpy(merged + at, clipboard.points, sizeof(int16_t) * clipboard.length);
        memcpy(merged + at + clipboard.length, current.points + at + removed,
               sizeof(int16_t) * (current.length - at - removed));
        memcpy(current.points, merged, sizeof(int16_t) * newLength);
        current.length = newLength;
    }
    jlong length = current.length;
    pthread_mutex_unlock(&lock);
    return length;
}

/* Reverses the order of the points from cursor to cursor. */
JNIEXPORT jobject JNICALL
Java_com_galbero_fgen_util_GL2JNILib_flipHori(JNIEnv *env, jobject thiz, jint x1, jint x2)
{
    (void) env;
    (void) thiz;
    int lo, hi;
    pthread_mutex_lock(&lock);
    if (span(x1, x2, 1, &lo, &hi)) {
        for (; lo < hi; lo++, hi--) {
            int16_t p = current.points[lo];
            current.points[lo] = current.points[hi];
            current.points[hi] = p;
        }
    }
    pthread_mutex_unlock(&lock);
    return NULL;
}

/* Mirrors the points from cursor to cursor about the middle line (0). */
JNIEXPORT jobject JNICALL
Java_com_galbero_fgen_util_GL2JNILib_flipVer(JNIEnv *env, jobject thiz, jint x1, jint x2)
{
    (void) env;
    (void) thiz;
    int lo, hi;
    pthread_mutex_lock(&lock);
    if (span(x1, x2, VERTEX_STRIDE, &lo, &hi)) {
        for (int i = lo; i <= hi; i++) {
            current.points[i] = (int16_t) -current.points[i];
        }
    }
    pthread_mutex_unlock(&lock);
    return NULL;
}

/* Goes back to the waveform before the last cut or paste; returns the length then shown. */
JNIEXPORT jlong JNICALL
Java_com_galbero_fgen_util_GL2JNILib_undo(JNIEnv *env, jobject thiz)
{
    (void) env;
    (void) thiz;
    pthread_mutex_lock(&lock);
    if (canUndo) {
        swap_waves();
        canUndo = 0;
        canRedo = 1;
    }
    jlong length = current.length;
    pthread_mutex_unlock(&lock);
    return length;
}

/* Applies the undone cut or paste again; returns the length then shown. */
JNIEXPORT jlong JNICALL
Java_com_galbero_fgen_util_GL2JNILib_redo(JNIEnv *env, jobject thiz)
{
    (void) env;
    (void) thiz;
    pthread_mutex_lock(&lock);
    if (canRedo) {
        swap_waves();
        canRedo = 0;
        canUndo = 1;
    }
    jlong length = current.length;
    pthread_mutex_unlock(&lock);
    return length;
}

/* Writes the waveform to fileName; returns the path written, or "fail". */
JNIEXPORT jstring JNICALL
Java_com_galbero_fgen_util_GL2JNILib_save(JNIEnv *env, jobject thiz, jstring fileName)
{
    (void) thiz;
    const char *path = (*env)->GetStringUTFChars(env, fileName, NULL);
    if (path == NULL) {
        return NULL; /* OutOfMemoryError is pending */
    }
    int ok = 0;
    char mapped[4096];
    snprintf(mapped, sizeof mapped, "%s", path);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring root = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "gl2jni.intDisk"));
    if (root != NULL && strncmp(path, DEVICE_INT_DISK, strlen(DEVICE_INT_DISK)) == 0) {
        const char *r = (*env)->GetStringUTFChars(env, root, NULL);
        snprintf(mapped, sizeof mapped, "%s%s", r, path + strlen(DEVICE_INT_DISK));
        (*env)->ReleaseStringUTFChars(env, root, r);
    }
    pthread_mutex_lock(&lock);
    if (current.length > 0) {
        FILE *file = fopen(mapped, "w");
        if (file != NULL) {
            ok = 1;
            for (int i = 0; i < current.length && ok; i++) {
                ok = fprintf(file, "%d\n", current.points[i]) > 0;
            }
            ok = (fclose(file) == 0) && ok;
        }
    }
    pthread_mutex_unlock(&lock);
    jstring result = ok ? fileName : (*env)->NewStringUTF(env, "fail");
    (*env)->ReleaseStringUTFChars(env, fileName, path);
    return result;
}

/* Renderer stand-in: called when WaveView's GL surface is created; returns the point count. */
JNIEXPORT jint JNICALL
Java_com_galbero_fgen_util_GL2JNILib_init(JNIEnv *env, jobject thiz)
{
    (void) env;
    (void) thiz;
    pthread_mutex_lock(&lock);
    jint length = current.length;
    pthread_mutex_unlock(&lock);
    return length;
}

/* Renderer stand-in: called for each frame of WaveView; draws nothing. */
JNIEXPORT jobject JNICALL
Java_com_galbero_fgen_util_GL2JNILib_step(JNIEnv *env, jobject thiz)
{
    (void) env;
    (void) thiz;
    return NULL;
}
