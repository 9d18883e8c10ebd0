/*
 * Runs the serial link to the keyboard panel as a lazily created singleton. Each UART read is
 * joined to leftover bytes and cut into 6-byte frames that are checked for head, tail and CRC.
 * Each valid payload is appended as unsigned ints to mUartCodeQueue, which KeyCodeHandle drains on
 * the shared scheduled executor. Outgoing commands are queued and sent by a 30 ms task, one per
 * tick, as a hex string framed with 0xFA, a CRC-7 byte and 0xAF. Synchronous requests wait on
 * mLock for the system reply that KeyCodeHandle passes to mKeyCodeCallback. init must run before
 * any command can leave, and colse shuts the executor down.
 */
package com.galbero.keyboard;

import android.os.Handler;
import android.util.Log;

import com.galbero.keyboard.bean.KeyboardCode;

import java.util.Arrays;
import java.util.Objects;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;


/**
 * 负责keyboard的收发数据以及 key value解析的管理类
 * 负责keyboard与用户的数据交互
 */
//依赖抽象接口 UartInterface
//依赖抽象接口 KeyCodeCallback
public class KeyboardManage {

    private static final String TAG="KeyboardManage Class";
    //保存唯一实例
    private static volatile KeyboardManage instance;

    private final Queue<Byte> queueByte=new ConcurrentLinkedQueue<>();

    /**
     * This queue is concurrent, so API callers on any thread can offer commands while the send
     * task polls them.
     */
    private final Queue<KeyboardCode> mQueueKeyboardCode=new ConcurrentLinkedQueue<>();

    /**
     * Shared with KeyCodeHandle. It guards the handoff of mReplayKeyCode between
     * sendKeyboardDataSync and onReplay.
     */
    Object mLock=new Object();
    private boolean isConnect=false;

    private final boolean mVaild=false;

    /**
     * Writes and removals go through appendCodeQueue and getCodeQueue, which both hold the
     * KeyboardManage.class lock. A frame's ints are therefore added or taken as one unit.
     */
    public Vector<Integer> mUartCodeQueue=new Vector<Integer>();

    private final int[] mReplayData=new int[3];

    /**
     * Last reply from the keyboard. sendKeyboardDataSync clears it before sending and returns it,
     * so after a timeout a caller gets null.
     */
    private KeyboardCode mReplayKeyCode=new KeyboardCode();

    private KeyCodeHandle keyCodeHandle;

    private UartHandle uartHandle;
    private final UartInterface uartInterface;
    private ScheduledExecutorService scheduledExecutor;

    Handler mSendDataHandler;

    /**
     * Must be called with mLock held, because notify throws IllegalMonitorStateException
     * otherwise. KeyCodeHandle calls it inside synchronized (mLock).
     */
    public final KeyCodeCallback mKeyCodeCallback=new KeyCodeCallback() {
        @Override
        public void onReplay(KeyboardCode keyReplay) {

            mReplayKeyCode=keyReplay;
            mLock.notify();
            Log.e(TAG,"onReplay notified "+mReplayKeyCode.toString());
        }
    };
    /**
     * 私有的构造方法
     */
    private KeyboardManage() {
        uartInterface=new UartInterface() {
            // Holds the fewer than six bytes left over from the previous read, so a frame split
            // across two reads is still parsed.
            private byte[] mPending=new byte[0];
            /**
             * 读串口数据，0xFA+3byte+CRC+0xAF
             * @param msg 串口号
             * @param data 一次读取到的数据
             * @param lenth 数据长度
             */
            @Override
            public void readData(String msg, byte[] data, int lenth) {
                int index=0;
                // Example: 2 pending bytes plus a 9-byte read make 11 bytes. If they start with a
                // valid frame, 6 bytes are consumed and the remaining 5 become the new mPending.
                byte[] buf=new byte[mPending.length+lenth];
                System.arraycopy(mPending,0,buf,0,mPending.length);
                System.arraycopy(data,0,buf,mPending.length,lenth);
                data=buf;
                lenth=buf.length;

                byte[] pack=new byte[6];
                // Scans for 6-byte frames. A bad head byte shifts the scan by one byte, while a
                // bad tail or CRC drops all six. Fewer than six trailing bytes are kept and put in
                // front of the next read.
                while(lenth>=6){

                    if(data[index]!=(byte)0xfa)
                    {
                        lenth=lenth-1;
                        index=index+1;
                        Log.d(TAG,"Frame Head error ");
                        continue;
                    }
                    System.arraycopy(data,index,pack,0,6);
                    if(pack[PanelKeyCodeParam.UartCodePackageIndex.Uart_CODE_TAIL_INDEX.getValue()]!=(byte)0xaf)
                    {
                        lenth=lenth-6;
                        index=index+6;
                        Log.d(TAG,"Frame Tail error ");
                        continue;
                    }
                    // The CRC covers three bytes starting at the group index. crc7_mmc returns 0
                    // to 0x7f, so a received CRC byte with its high bit set never matches.
                    int crc=crc7_mmc(pack, PanelKeyCodeParam.UartCodePackageIndex.Uart_CODE_GROUP_INDEX.getValue(),3);
                    if(crc!=pack[PanelKeyCodeParam.UartCodePackageIndex.Uart_CODE_CRC_INDEX.getValue()]) {
                        lenth = lenth - 6;
                        index = index + 6;
                        Log.d(TAG,"CRC Check error ");
                        continue;
                    }
                    lenth=lenth-6;
                    index=index+6;
                    // Each byte is stored masked with 0xff, so the ints in the queue lie in the
                    // range 0 to 255.
                    appendCodeQueue(pack, PanelKeyCodeParam.UartCodePackageIndex.Uart_CODE_GROUP_INDEX.getValue(), PanelKeyCodeParam.UartCodePackageIndex.Uart_CODE_EVENT_INDEX.getValue());

                }
                mPending=Arrays.copyOfRange(data,index,index+lenth);
            }

            @Override
            public void connectMsg(String msg, boolean TorF) {
            }
        };
        // Eight threads shared by the send task and KeyCodeHandle's analysis task.
        this.scheduledExecutor=Executors.newScheduledThreadPool(2*4);
        // new Handler() binds to the calling thread's Looper. The thread that makes the first
        // getInstance call must therefore have a Looper, or construction throws.
        mSendDataHandler=new Handler();
    }

    /**
     * Double-checked locking. The volatile field ensures that other threads see a fully built
     * instance.
     */
    public static KeyboardManage getInstance() {
//单例模式 双重锁
        if (instance == null) {
//同步锁
            synchronized (KeyboardManage.class) {
//再次判断
                if (instance == null) {
//创建实例
                    instance = new KeyboardManage();
                }
            }
        }
        return instance;
    }
    public ScheduledExecutorService getScheduledExecutor()
    {
        return this.scheduledExecutor;
    }

    /**
     * The UART handle is created only once, but each call reopens the port and restarts the send
     * task. After colse the executor is shut down, so a further call makes a new one, and a new key
     * handle to run the analysis task on it.
     */
    public void init(int port){
        if (this.scheduledExecutor.isShutdown()) {
            this.scheduledExecutor=Executors.newScheduledThreadPool(2*4);
            keyCodeHandle=null;
        }
        if (uartHandle == null)
        {
            this.uartHandle = new UartHandle();
            this.uartHandle.addUartInter(uartInterface);
        }
        if(keyCodeHandle==null)
        {
            keyCodeHandle=new KeyCodeHandle(mKeyCodeCallback,mLock);
        }
        // The result of open is kept in isConnect. While it is false, the send task returns early
        // and queued commands stay in the queue.
        open(port);
        this.startSendTask();
    }

    private boolean open(int port)
    {
        // Example: port 3 gives /dev/ttyS3.
        String path="/dev/ttyS"+port;
        isConnect = this.uartHandle.open(path, 1500000, 8, 1, 0);
        return isConnect;
    }

    /**
     * Does not block. The command leaves on a later 30 ms tick, behind any commands already
     * queued.
     */
    public void send(KeyboardCode keyboardCode){
        mQueueKeyboardCode.offer(keyboardCode);
    }

    public void SetLEDEnableByMode1(int index, byte color){
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(
                PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_LED_MODE1.getValue(),
                index,
                color&0xff);
        send(keyboardCode);
    }
    public int ApiKeyboard_GetVersion()
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_SYSTEM_CMD.getValue(),
                PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_SYSTEM.getValue(),
                PanelKeyCodeParam.SystemManageEnum.SYSTEM_GET_VERSION.getValue());
        // Blocks the calling thread for up to 150 ms.
        KeyboardCode keyboardCodeReply=sendKeyboardDataSync(keyboardCode);
        // No reply or a negative group counts as no valid reply and gives -1.
        if(keyboardCodeReply==null||keyboardCodeReply.getGroup()<0)
        {
            return -1;
        }else{
            return keyboardCodeReply.getCode();
        }
    }
    public void ApiKeyboard_SetPowerMode(boolean powModle)
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        if(powModle) {
            keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_SYSTEM_CMD.getValue(),
                    PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_SYSTEM.getValue(),
                    PanelKeyCodeParam.SystemManageEnum.SYSTEM_SET_POWERMODE_ON.getValue());
        }else{
            keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_SYSTEM_CMD.getValue(),
                    PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_SYSTEM.getValue(),
                    PanelKeyCodeParam.SystemManageEnum.SYSTEM_SET_POWERMODE_OFF.getValue());
        }
        // Fire and forget: no reply is awaited, unlike ApiKeyboard_GetVersion.
        send(keyboardCode);
    }
    public void ApiKeyboard_SendMachineOn()
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_POWER_CMD.getValue(),
                PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_PDPOWER.getValue(),
                PanelKeyCodeParam.PowerManageEnum.POWER_INFORM.getValue());
        send(keyboardCode);
    }

    public void ApiKeyboard_SetShutDown()
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_POWER_CMD.getValue(),
                PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_PDPOWER.getValue(),
                PanelKeyCodeParam.PowerManageEnum.POWER_DOWN.getValue());
        send(keyboardCode);
    }

    public void ApiKeyboard_SetCancelShutDown()
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_POWER_CMD.getValue(),
                PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_PDPOWER.getValue(),
                PanelKeyCodeParam.PowerManageEnum.POWER_CANCEL.getValue());
        send(keyboardCode);
    }

    public void ApiKeyboard_SetReboot()
    {
        KeyboardCode keyboardCode=new KeyboardCode();
        keyboardCode.setKeyboardData(PanelKeyCodeParam.UartSendCodeGroupEnum.GROUP_POWER_CMD.getValue(),
                PanelKeyCodeParam.UartGetCodeGroupEnum.GROUP_PDPOWER.getValue(),
                PanelKeyCodeParam.PowerManageEnum.POWER_RESTART.getValue());
        send(keyboardCode);
    }
    private static double HUSB238_GetCURRENT(int iccValue)
    {
        double current=0;
        // requireNonNull throws NullPointerException for a code with no enum entry. A known code
        // maps to amps, for example CURRENT_1_25A gives 1.25.
        var iccOut= Objects.requireNonNull(PanelKeyCodeParam.TCURREnum.getByValue(iccValue));
        switch (iccOut)
        {
            case CURRENT_05A:
                current=0.5;
                break;
            case CURRENT_07A:
                current=0.7;
                break;
            case CURRENT_1_25A:
                current=1.25;
                break;
            case CURRENT_1_5A:
                current=1.5;
                break;
            case CURRENT_1_75A:
                current=1.75;
                break;
            case CURRENT_2A:
                current=2;
                break;
            case CURRENT_2_25A:
                current=2.25;
                break;
            case CURRENT_2_5A:
                current=2.5;
                break;
            case CURRENT_2_75A:
                current=2.75;
                break;
            case CURRENT_3A:
                current=3;
                break;
            case CURRENT_3_25A:
                current=3.25;
                break;
            case CURRENT_3_5A:
                current=3.5;
                break;
            case CURRENT_4A:
                current=4;
                break;
            case CURRENT_4_5A:
                current=4.5;
                break;
            case CURRENT_5A:
                current=5;
                break;
        }
        return current;
    }
    private static int HUSB238_GetVOLTAGE(int voltValue)
    {
        int volt=0;
        // Same pattern as HUSB238_GetCURRENT: an unknown code throws NullPointerException, and
        // PDO_SELECT_9V gives 9.
        var voltOut=Objects.requireNonNull(PanelKeyCodeParam.TVoltEnum.getByValue(voltValue));
        switch (voltOut)
        {
            case PDO_SELECT_5V:
                volt=5;
                break;
            case PDO_SELECT_9V:
                volt=9;
                break;
            case PDO_SELECT_12V:
                volt=12;
                break;
            case PDO_SELECT_15V:
                volt=15;
                break;
            case PDO_SELECT_18V:
                volt=18;
                break;
            case PDO_SELECT_20V:
                volt=20;
                break;
        }
        return volt;
    }
    /**
     * Waits up to 150 ms for a reply. Sending inside the lock means onReplay, which needs mLock,
     * cannot notify before wait releases it. On timeout or interrupt, null is returned.
     */
    private KeyboardCode sendKeyboardDataSync(KeyboardCode keycode)
    {
        keycode.setSync(true);
        mReplayData[0]=-1;
        KeyboardCode reply;
        synchronized (mLock) {
            // Cleared under the lock, so a null result means nothing arrived after this request
            // was queued.
            mReplayKeyCode=null;
            send(keycode);
            try {
                // wait can also return early on a spurious wakeup. Any system frame that triggers
                // onReplay during the wait is taken as the reply, whatever request it answers.
                mLock.wait(150);
            } catch (InterruptedException e) {
                Log.e(TAG,"ApiKeyboard_GetVersion error");
            }
            reply=mReplayKeyCode;
        }
        return reply;
    }
    private static String byte2String(byte abyte) {
        return String.format("%02X", abyte & 0xff);
    }
    public Vector<Integer> getUartCodeQueue()
    {
        return mUartCodeQueue;
    }
    private boolean appendCodeQueue(byte[] data,int start,int len)
    {
        // The same class lock is used in getCodeQueue, so a reader never sees a frame that is only
        // partly appended.
        synchronized (KeyboardManage.class){
            for (int i=0;i<len;i++)
            {
                if(mUartCodeQueue.add(data[start+i]&0xff)==false)
                {
                    return false;
                }
            }
            return true;
        }
    }
    public int[] getCodeQueue(int len)
    {
        // Precondition: at least len ints are queued. If not, firstElement throws
        // NoSuchElementException.
        int[] aryRet=new int[len];
        synchronized (KeyboardManage.class){
            for(int i=0;i<len;i++)
            {
                aryRet[i]=mUartCodeQueue.firstElement();
                mUartCodeQueue.removeElementAt(0);
            }
        }
        return aryRet;
    }
    /**
     * Stops key handling, then closes the port, then shuts the executor down. shutdown stops both
     * periodic tasks; the next init makes a new executor.
     */
    public void colse(){
        // Requires a prior init, because both keyCodeHandle and uartHandle are used here.
        this.keyCodeHandle.keyDestpry();
        uartHandle.close();
        if (this.scheduledExecutor!=null){
            this.scheduledExecutor.shutdown();
        }
    }

    private ScheduledFuture sendStrTask;

    private void startSendTask(){
        // 关闭任务
        cancelSendTask();

        sendStrTask=this.scheduledExecutor.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run() {
                if (!isConnect) {
                    return;
                }
                if (uartHandle==null) {
				    return;
                }
                if(mQueueKeyboardCode.isEmpty())
                {return;}

                // One command per 30 ms tick, so N queued commands take about N times 30 ms to
                // leave.
                KeyboardCode keyboardCode=mQueueKeyboardCode.poll();
                if (keyboardCode == null) {
                    return;
                }

                // 帧格式: 0xFA + 数据 + CRC + 0xAF, 以十六进制字符串发送
                StringBuilder aStringBuilder=new StringBuilder();
                aStringBuilder.append(byte2String((byte)0xfa));

                // Example: data bytes 01 02 03 give the string "FA010203", then two hex digits of
                // CRC, then "AF".
                for(byte d:keyboardCode.getKeyboardData())
                {
                    aStringBuilder.append(byte2String(d));
                }
                // Unlike the receive side, the CRC here covers the whole data array, starting at
                // index 0.
                aStringBuilder.append(byte2String(crc7_mmc(keyboardCode.getKeyboardData(),0,keyboardCode.getKeyboardData().length)));
                aStringBuilder.append(byte2String((byte)0xaf));
                uartHandle.send(String.valueOf(aStringBuilder));

            }
        },0, 30, TimeUnit.MILLISECONDS);
    }

    private void cancelSendTask(){
        if (sendStrTask == null) {
            return;
        }
        // cancel(true) interrupts a send that is in progress. The 100 ms sleep gives that run time
        // to end before a new task is scheduled.
        sendStrTask.cancel(true);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sendStrTask=null;
    }


    /**
     * CRC-7 with the polynomial shifted left by one, which gives 0x12. Each input byte is XORed in
     * and eight shift steps follow.
     */
    private static byte crc7_mmc(byte[] data,int start,int len)
    {
        int r=0;
        byte p=0;
        int i=0;
        for(i=0;i<len;i++)
        {
            r=r^(0xff&data[start+i]);
            for(byte b=0;b<8;++b)
            {
                // r is never masked during the loop. Only bit 7 decides whether 0x12 is XORed in,
                // so higher bits just pile up.
                r=(r&0x0080)==0?r<<1:(r<<1)^0x12;
            }
        }
        // The shift drops the extra low bit of the shifted form. The cast and the 0x7f mask then
        // keep only the seven CRC bits.
        r>>=1;
        p=(byte)r;
        p=(byte)(p&0x7f);
        return p;
    }
    public static int getPanelKey(int key){
        // Inverse of KeyCodeHandle's encoding for codes that fit in 16 bits, for example
        // 0x40000012 gives 0x12.
        return key-0x40000000;
    }
}
