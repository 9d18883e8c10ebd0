/*
 * Loads every selected file that is not a folder into the current channel, using the kind given by
 * StoreDialog.importEnum. Disks under /data/UserData get an INT: path prefix and all other disks
 * get a USB: prefix. For the three ARB kinds, .txt files are passed through storeParam2's filePath
 * to a text importer launched on scopeMain. Other files are saved straight into the sequence or
 * continuous data source. Any remaining kind sends a memory-load command through SocketClient.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.save
import com.galbero.afg.util.getContDataSource
import com.galbero.afg.util.getSeqDataSource
import kotlinx.coroutines.launch

/**
 * 导入选中文件。
 */
internal suspend fun StoreDialog.importSelectedFiles() {
    // Each selected file is handled in turn, so several selected .txt files each post a path and
    // launch their own import.
    fileList.forEach { fileParam ->
        // 选中且不为文件夹的文件。
        if (fileParam.isSelected && fileParam.type != "FOLD") {
            // The disk's path prefix picks the storage tag: a local disk gets INT:, and any other
            // disk is taken as USB storage under uPath.
            if (diskParam.path.startsWith("/data/UserData")) {
                // 本地文件导入路径表示均改为INT:+原路径。
                val path = diskParam.path.split("/data/UserData")[1] + fileParam.path
                val waveReadPath = "INT:$path"
                // Kinds other than the three ARB types send :MMEM:LOAD:DATA with the channel and
                // path; e.g. channel 1 sends :MMEM:LOAD:DATA 1,INT:/wave/a.bin.
                when (StoreDialog.importEnum) {
                    ImportType.ADV_ARB -> {
                        // 高级任意波。
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.apply {
                                filePath?.postValue(waveReadPath)
                            }
                            // The launched importer gets no path argument, so filePath is set
                            // first, and the import runs later, outside this loop.
                            scopeMain.launch{ importAdvArbText() }
                        }else{
                            // Non-text files are saved as the arbWave of the channel wrapper from
                            // the sequence data source; a null wrapper or param skips the save.
                            val mMMemoryParamWrapper = getSeqDataSource(mContext).getParamWrapper(StoreDialog.channelID)
                            mMMemoryParamWrapper?.param?.arbWave?.save(waveReadPath)
                        }
                    }
                    ImportType.SEQ_ARB -> {
                        // 序列波。
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.filePath?.postValue(waveReadPath)
                            scopeMain.launch{ importSeqArbText() }
                        }else{
                            // The file is stored as an ARB-type entry at index StoreDialog.extra
                            // of the channel's sequence wave list; a null list or entry skips the
                            // save.
                            getSeqDataSource(mContext).getParamWrapper(StoreDialog.channelID)
                                ?.seqWaveListData?.get(StoreDialog.extra)?.saveWaveType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, waveReadPath)
                        }
                    }
                    ImportType.CONT_ARB -> {
                        // 连续ARB波。
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.apply {
                                filePath?.postValue(waveReadPath)
                            }
                            scopeMain.launch{ importContArbText() }
                        }else{
                            // The order is fixed: the ARB source is saved first, and then the
                            // channel's wave type is switched to the basic ARB wave.
                            getContDataSource(mContext).getParamWrapper(StoreDialog.channelID)?.apply {
                                saveArbType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, waveReadPath, false)
                                param.waveType.save(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
                            }
                        }
                    }
                    else -> {
                        // 其他类型。
                        SocketClient.save(":MMEM:LOAD:DATA ${StoreDialog.channelID},$waveReadPath")
                    }
                }
            } else {
                // 外接U盘存储器类型表示均改为USB:+原路径。
                val path = diskParam.path.split(uPath)[1] + fileParam.path
                var waveType = "USB:$path"
                // 导入路径为USB://时，要转为USB:/。
                if(waveType.startsWith("USB://")){
                    waveType = waveType.replace("USB://","USB:/")
                }

                // Each case mirrors the local branch and differs only in the path passed and in
                // the USB variants of the text importers.
                when (StoreDialog.importEnum) {
                    ImportType.ADV_ARB -> {
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.apply {
                                filePath?.postValue(waveType)
                            }
                            scopeMain.launch{ importAdvArbUsbText() }
                        }else{
                            val mMMemoryParamWrapper = getSeqDataSource(mContext).getParamWrapper(StoreDialog.channelID)
                            mMMemoryParamWrapper?.param?.arbWave?.save(waveType)
                        }
                    }
                    ImportType.SEQ_ARB -> {
                        // 序列波。
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.filePath?.postValue(waveType)
                            scopeMain.launch{ importSeqArbUsbText() }
                        }else{
                            getSeqDataSource(mContext).getParamWrapper(StoreDialog.channelID)
                                ?.seqWaveListData?.get(StoreDialog.extra)?.saveWaveType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, waveType)
                        }
                    }
                    ImportType.CONT_ARB -> {
                        // 连续ARB波。
                        val builderEnable = fileParam.path.contains(".txt")
                        if (builderEnable){
                            // 如果是.txt文件，记录文件路径后在主线程处理。
                            storeParam2?.apply {
                                filePath?.postValue(waveType)
                            }
                            scopeMain.launch{ importContArbUsbText() }
                        }else{
                            getContDataSource(mContext).getParamWrapper(StoreDialog.channelID)?.apply {
                                saveArbType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, waveType, false)
                                param.waveType.save(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
                            }
                        }
                    }
                    else -> {
                        // 其他类型。
                        SocketClient.save(":MMEM:LOAD:DATA ${StoreDialog.channelID},$waveType")
                    }
                }
            }
        }
    }
}
