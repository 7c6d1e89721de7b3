package com.velrevia.deco.photocapture;

import java.io.Serializable;

/**
 * Plain holder for a capture response. It implements Serializable, so it can be put in a Bundle or
 * written with Java serialization. Every field must stay serializable for that to work.
 */
public class FaceCaptureResponse implements Serializable {

    /**
     * ErrorCode and mode are boxed Integers, so an unset value reads as null. Unboxing
     * getErrorCode() or getMode() into an int then throws NullPointerException.
     */
    private Integer ErrorCode;
    private String Message;
    private String Status;
    private String errormessage;
    private String ClientApp_Id;
    private String result;
    private String tempId;
    private String templatevalue;
    private Integer mode;
    /**
     * These three are typed as Object, so callers must cast whatever is stored and nothing here
     * checks its shape. Writing the object with Java serialization fails with
     * NotSerializableException if one holds a non-serializable value.
     */
    private Object data_list;
    private Object dataClientAppDTO_list;
    private Object dataClientAppDTO;

    /**
     * @return The ErrorCode
     */
    public Integer getErrorCode() {
        return ErrorCode;
    }

    /**
     * @param ErrorCode The ErrorCode
     */
    public void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * @return The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @param Message The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * @return The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * @param Status The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * @return The errormessage
     */
    public String getErrormessage() {
        return errormessage;
    }

    /**
     * @param errormessage The errormessage
     */
    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    /**
     * @return The ClientApp_Id
     */
    public String getClientApp_Id() {
        return ClientApp_Id;
    }

    /**
     * @param ClientApp_Id The ClientApp_Id
     */
    public void setClientApp_Id(String ClientApp_Id) {
        this.ClientApp_Id = ClientApp_Id;
    }

    /**
     * @return The result
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return The tempId
     */
    public String getTempId() {
        return tempId;
    }

    /**
     * @param tempId The tempId
     */
    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    /**
     * @return The templatevalue
     */
    public String getTemplatevalue() {
        return templatevalue;
    }

    /**
     * @param templatevalue The templatevalue
     */
    public void setTemplatevalue(String templatevalue) {
        this.templatevalue = templatevalue;
    }

    /**
     * @return The mode
     */
    public Integer getMode() {
        return mode;
    }

    /**
     * @param mode The mode
     */
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * @return The data_list
     */
    public Object getData_list() {
        return data_list;
    }

    /**
     * @param data_list The data_list
     */
    public void setData_list(Object data_list) {
        this.data_list = data_list;
    }

    /**
     * @return The dataClientAppDTO_list
     */
    public Object getDataClientAppDTO_list() {
        return dataClientAppDTO_list;
    }

    /**
     * @param dataClientAppDTO_list The dataClientAppDTO_list
     */
    public void setDataClientAppDTO_list(Object dataClientAppDTO_list) {
        this.dataClientAppDTO_list = dataClientAppDTO_list;
    }

    /**
     * @return The dataClientAppDTO
     */
    public Object getDataClientAppDTO() {
        return dataClientAppDTO;
    }

    /**
     * @param dataClientAppDTO The dataClientAppDTO
     */
    public void setDataClientAppDTO(Object dataClientAppDTO) {
        this.dataClientAppDTO = dataClientAppDTO;
    }

}
