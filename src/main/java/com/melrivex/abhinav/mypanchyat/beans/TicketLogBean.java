package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one log line of a ticket: the ticket id, the remark and the date it was made.
 */
public class TicketLogBean {

    private String TicketId;
    private String Remark;
    private String CreatedDate;

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String TicketId) {
        this.TicketId = TicketId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }
}
